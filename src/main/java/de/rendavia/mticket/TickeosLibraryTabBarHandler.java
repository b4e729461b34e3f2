package de.rendavia.mticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the tab bar view that the shop screens show in their tab view stub.
 */
public interface TickeosLibraryTabBarHandler {
    View getTabBarLayout(Context context, ViewGroup container);
}
