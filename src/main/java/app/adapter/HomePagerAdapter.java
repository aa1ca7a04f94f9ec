/*
 * Supplies a two-page pager: position 0 gives a new ProfileQuizFragment titled "Quiz", and any
 * other position gives a new OrderFragment titled "Orders".
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.quiz.ui.OrderFragment;
import app.quiz.ui.ProfileQuizFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new ProfileQuizFragment() : new OrderFragment();
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem and getPageTitle, which single out only position 0.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Quiz" : "Orders";
    }
}
