/*
 * Waits for a frame layout to be placed in a view hierarchy: on the first layout change after it
 * has a parent, it unregisters itself and hands the stored holder to the adapter's z method.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentAttachListener implements View.OnLayoutChangeListener {
    public final FragmentStateAdapter fragmentStateAdapter;
    public final FrameLayout frameLayout;
    public final ContactViewHolder attachCallback;

    public FragmentAttachListener(FragmentStateAdapter adapter, FrameLayout frameLayout, ContactViewHolder attachCallback) {
        this.fragmentStateAdapter = adapter;
        this.frameLayout = frameLayout;
        this.attachCallback = attachCallback;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (frameLayout.getParent() != null) {
            // Removing the listener first makes the hand-off happen once, even if later layout
            // passes occur.
            frameLayout.removeOnLayoutChangeListener(this);
            fragmentStateAdapter.z(attachCallback);
        }
    }
}
