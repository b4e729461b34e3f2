package app.core;

import android.view.LayoutInflater;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Builds the navigation drawer view that the CIBO screens show in their drawer layout.
 */
public interface DrawerViewCreator {
    View createView(LayoutInflater inflater, DrawerLayout layout);
}
