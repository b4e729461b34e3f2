package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * {@link DrawerViewFactory} whose subclasses have to override one of the getNavigationDrawerLayout methods.
 */
public abstract class DrawerLayoutProvider implements DrawerViewFactory {

    /**
     * @throws UnsupportedOperationException always thrown by {@code DrawerLayoutProvider}, subclasses have to override one of the
     * {@code getNavigationDrawerLayout} methods.
     */
    @Override
    public final View createDrawerView(Context context, ViewGroup container, DrawerLayout drawerLayout, int navDrawerItems) {
        // The method is final and always throws, so subclasses cannot replace it here.
        throw new UnsupportedOperationException("Make sure to override one of the getNavigationDrawerLayout methods.");
    }
}
