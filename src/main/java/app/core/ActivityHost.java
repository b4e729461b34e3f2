package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Base of the library host screen (TickeosActivity). It lays out the toolbar, the fragment
 * container that FragmentNavigator fills and, when the app registered a drawer factory, the
 * navigation drawer. The subclass creates the navigator and shows the screens.
 */
public abstract class ActivityHost extends ToolbarHost {
    /**
     * Runs the fragment transactions in R.id.tickeos_fragment_container. The subclass creates it
     * on first use, in or after onCreate.
     */
    public FragmentNavigator fragmentNavigator;
    /**
     * The drawer around the content, or null when no drawer factory is registered
     * (LibraryInternal.fragmentManagerHolder).
     */
    public DrawerLayout navigationDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final DrawerViewFactory drawerFactory = LibraryInternal.fragmentManagerHolder;
        if (drawerFactory != null) {
            setContentView(R.layout.eos_ms_tickeos_activity_drawer);
            navigationDrawer = (DrawerLayout) findViewById(R.id.tickeos_drawer_layout);
            final ViewGroup container = (ViewGroup) findViewById(R.id.tickeos_navigation_container);
            // Any type but 2 (best price) gives the ticket shop's drawer entries.
            final View drawerView = drawerFactory.createDrawerView(this, container, navigationDrawer, 1);
            container.addView(drawerView);
        } else {
            setContentView(R.layout.eos_ms_tickeos_activity);
        }

        // The toolbar is optional. Without one the theme's own action bar, if any, stays in use.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.tickeos_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Hands the resume of the fragments to resumePendingFragment, which a subclass overrides to
     * run the transactions it had to postpone while paused.
     */
    @Override
    protected final void onResumeFragments() {
        resumePendingFragment();
    }

    /**
     * Resumes the attached fragments. An override must call super first.
     */
    public void resumePendingFragment() {
        super.onResumeFragments();
    }

    /**
     * The fragment manager of this screen, the one FragmentNavigator works on.
     */
    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Shows the error to the user, e.g. in a dialog.
     */
    public abstract void showError(Throwable throwable);

    /**
     * Starts this screen anew, without the state and the action it was opened with.
     */
    public abstract void restartActivity();
}
