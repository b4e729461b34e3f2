/*
 * Supplies the pages of the debug screen's ViewPager2. The page count comes from the shared COUNT
 * field, which DebugPagerFragment also reads for its offscreen limit, and createFragment maps each
 * position to a freshly built page fragment.
 */
package de.rendavia.mticket.fragment.debug;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.debug.DebugOptionsFragment;
import de.rendavia.mticket.fragment.debug.invocation.InvocationListFragment;

public class DebugPagerAdapter extends FragmentStateAdapter {

    public static int COUNT = 2;

    public DebugPagerAdapter(final TickeosActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(final int position) {
        // Position 1 is the invocation log list; position 0 and any position without its own case
        // fall back to the app info page.
        switch (position) {
            case 1:
                return new InvocationListFragment();
            case 2:
                return new DebugOptionsFragment();
            default:
                return new AppInfoFragment();
        }
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }
}
