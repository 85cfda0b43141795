/*
 * Builds the main screen: it inflates the activity layout, checks that its bottom navigation view
 * exists, wraps the root and that view in binding, and shows the root as content. It then finds
 * the navigation host view and gets its NavController. Bottom navigation item selection is tied to
 * that controller through NavItemListener, and NavDestinationWatcher and ActivityNavListener are
 * attached to it. A missing bottom navigation view, host view or controller ends setup with an
 * exception, and onDestroy clears the binding.
 */
package islam.islamapp.presentation;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.z_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import b1.ViewNavigation;

import c0.Constants;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import e1.NavDestinationWatcher;

import g.ViewFinder;

import h.BaseActivity;

import islam.islamapp.R;

import java.lang.ref.WeakReference;

import k9.ActivityNavListener;

import y.NullChecks;

/**
 * This activity is the main activity of the application, it hold the host navigation fragment.
 */
public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public z_2 binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is set before the layout is inflated, so the inflated views are created with
        // AppTheme.
        setTheme(R.style.AppTheme);
        LayoutInflater layoutInflater = getLayoutInflater();

        // Inflated with no parent; the root must be a ConstraintLayout, since it is cast to one
        // below and any other root would throw ClassCastException.
        View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        int id = R.id.bottomNavigationVew;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewFinder.findRequiredChildView(view, id);
        if (bottomNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        BottomNavigationView bottomNavigationView2 = (BottomNavigationView) bottomNavigationView;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;

        this.binding = new z_2(constraintLayout, bottomNavigationView2);
        setContentView((ConstraintLayout) this.binding.m);
        NullChecks.checkParameterIsNotNull(this, "$this$findNavController");
        int constraint = Constants.value;
        View viewById;
        // From API 28 requireViewById throws IllegalArgumentException itself when the ID matches
        // no view; older versions get the same failure through the explicit null check.
        if (Build.VERSION.SDK_INT >= 28) {
            viewById = requireViewById(R.id.navHostFragment);
        } else {
            viewById = findViewById(R.id.navHostFragment);
            if (viewById == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // A null controller skips all wiring and ends in the IllegalStateException at the bottom.
        NavController findNavController = ViewNavigation.findViewNavController(viewById);
        if (findNavController != null) {
            z_2 bindingNotNull = this.binding;
            if (bindingNotNull != null) {
                BottomNavigationView bottomNavigationView3 = (BottomNavigationView) bindingNotNull.n;
                if (bottomNavigationView3 != null) {
                    NullChecks.checkParameterIsNotNull(bottomNavigationView3, "$this$setupWithNavController");
                    NullChecks.checkParameterIsNotNull(findNavController, "navController");
                    bottomNavigationView3.setOnNavigationItemSelectedListener(new e1.NavItemListener(findNavController));
                    // The watcher holds the bottom navigation view only through a WeakReference,
                    // so its registration on the controller does not by itself keep that view
                    // reachable.
                    final WeakReference weakReference = new WeakReference(bottomNavigationView3);
                    findNavController.a(new NavDestinationWatcher(weakReference, findNavController));
                }
            }
            NavController navController = findNavController;
            navController.a(new ActivityNavListener(this));
            return;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296589");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the references to the layout root and the bottom
        // navigation view once the activity is destroyed.
        this.binding = null;
    }

}
