package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerViewFactory {

    DrawerController createDrawerController(
            Activity activity,
            DrawerLayout drawerLayout);

    View createDrawerView(
            Context themedContext,
            ViewGroup parent,
            DrawerLayout drawerLayout,
            int drawerId);

}
