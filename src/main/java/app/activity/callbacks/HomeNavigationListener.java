package app.activity.callbacks;

import com.brivono.hightarget.activity.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the home activity. No methods are declared in this class.
 */
public class HomeNavigationListener implements BottomNavigationView.b_2 {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }
}
