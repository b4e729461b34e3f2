/*
 * Feeds a ViewPager2 with two pages: position 1 shows TicketInvocationListFragment, and every
 * other position, so 0, shows AppInfoFragment. Each call creates a new fragment.
 */
package app.core;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TwoPageAdapter extends FragmentStateAdapter {

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        if (position == 1) {
            return new TicketInvocationListFragment();
        }
        return new AppInfoFragment();
    }

    public TwoPageAdapter(androidx.fragment.app.Fragment activity) {
        super(activity);
    }
}
