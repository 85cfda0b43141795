/*
 * Decides where the app goes after the splash layout. Once the view exists, it reads the
 * isOnboardingFinish flag and navigates to the main screen when the flag is true, or to the
 * welcome onboarding screen otherwise. Both moves go through navigateSafely, so an action is used
 * only when the current destination defines it.
 */
package islam.islamapp.presentation.view.onBoarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.z_2;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import navactions.NavigationAction;
import navactions.NavigationDirections;

import islam.islamapp.R;

public final class SplashFragment extends Fragment {

    // Navigates only when the current destination knows the requested action
    public final void navigateSafely(NavigationDirections navDirections) {
        NavController controller = NavHostFragment.findNavController(this);
        NavDestination destination = controller.e();
        // The cast means only NavigationAction directions can be passed in. When there is no
        // current destination, or the action id is unknown to it, the call does nothing.
        if (destination != null && destination.c(((NavigationAction) navDirections).actionId) != null) {
            controller.h(navDirections);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context applicationContext = requireContext();
        SharedPreferences pm = (SharedPreferences) new z_2(applicationContext, 17).m;
        // A missing flag reads as false, so a fresh install starts at the welcome screen.
        if (pm.getBoolean("isOnboardingFinish", false)) {
            navigateSafely(new NavigationAction(R.id.actionSplashToMain));
        } else {
            navigateSafely(new NavigationAction(R.id.actionSplashToWelcomeOnboarding));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

}
