package de.rendavia.cibo;

import android.view.LayoutInflater;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Builds the navigation drawer view that a CIBO screen shows in its drawer layout.
 */
public interface DrawerController {
    View createDrawerView(LayoutInflater inflater, DrawerLayout layout);
}
