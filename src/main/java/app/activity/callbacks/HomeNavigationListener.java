/*
 * Maps bottom-bar item ids to HomeActivity tab indexes: nav_home 0, nav_quiz 1, nav_post 2 and
 * nav_video 3.
 */
package app.activity.callbacks;

import android.view.MenuItem;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Shows the tab of the bottom bar item that was picked.
 */
public class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            activity.showTab(0);
        } else if (id == R.id.nav_quiz) {
            activity.showTab(1);
        } else if (id == R.id.nav_post) {
            activity.showTab(2);
        } else if (id == R.id.nav_video) {
            activity.showTab(3);
        }
        // True is returned even for an unmatched id, so the bar marks that item as selected while
        // the shown tab stays unchanged.
        return true;
    }
}
