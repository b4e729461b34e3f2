/*
 * Positions a tab indicator from one of two tab views and sets the indicator's alpha from the
 * fraction. The view switches from startView to endView at fraction 0.5.
 */
package app.core;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicator extends com.google.android.material.tabs.a {
    @Override
    public final void b(TabLayout layout, View startView, View endView, float fraction, Drawable indicator) {
        // A fraction of exactly 0.5 already uses endView.
        RectF bounds = com.google.android.material.tabs.a.a(layout, !(fraction < 0.5F) ? endView : startView);
        // fade out over the first half, fade in over the second half
        float alpha = fraction < 0.5F ? al.b(1.0F, 0.0F, 0.0F, 0.5F, fraction) : al.b(0.0F, 1.0F, 0.5F, 1.0F, fraction);
        // Only left and right come from the computed rectangle. Top and bottom keep the drawable's
        // current bounds.
        indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right, indicator.getBounds().bottom);
        // Alpha in the range 0 to 1 maps to 0 to 255 with truncation, so 0.5 gives 127.
        indicator.setAlpha((int) (alpha * 255.0F));
    }
}
