/*
 * Inflates the welcome onboarding screen and logs a First launch start analytics event with no
 * properties. It then hands the Continue button's clicks to a NavigateUpListener built with this
 * fragment.
 */
package islam.islamapp.presentation.view.onBoarding.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import islam.islamapp.R;

import services.AnalyticsLogger;

import screens.NavigateUpListener;

public final class WelcomeOnboardingFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_onboarding_welcome, container, false);
        // Logged on every onCreateView, so recreating the view logs the event again.
        AnalyticsLogger.getInstance().logEvent("First launch start", null);
        ((Button) inflate.findViewById(R.id.buttonContinue)).setOnClickListener(new NavigateUpListener(this));
        return inflate;
    }

}
