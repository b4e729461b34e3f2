/*
 * Fragment lifecycle callback that only stores the ViewPager2 FragmentStateAdapter, the fragment
 * and the FrameLayout container it was created with; it overrides none of the lifecycle callbacks.
 */
package app.core;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentAttachCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentStateAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentAttachCallback(FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }
}
