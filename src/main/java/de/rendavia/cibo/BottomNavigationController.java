package de.rendavia.cibo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the bottom navigation bar a CIBO screen shows below its content and marks the tab of the
 * screen on it.
 */
public interface BottomNavigationController {
    View createBottomNavigationView(LayoutInflater inflater, ViewGroup container);

    void highlightTab(HighlightedTab highlightedTab);
}
