/*
 * Navigation bar item view that takes its item layout and default margin dimension from the
 * bottom-navigation resources of the UI components module.
 */
package app.core;

import android.content.Context;
import com.google.android.material.navigation.NavigationBarItemView;

import eos.uptrade.ui_components.R;

public final class NavigationItemView extends NavigationBarItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    public NavigationItemView(Context context) {
        super(context);
    }
}
