/*
 * Ties the start drawer of a DrawerLayout to a navigation indicator that shows a
 * DrawerArrowDrawable. The DrawerListener callbacks and syncState send the drawer's position to
 * setPosition, which sets the arrow's progress and flips its mirroring at the two ends. toggle
 * opens or closes the drawer and takes the lock mode into account. An IndicatorDelegate hides
 * where the indicator lives. It can be a MaterialToolbar, a delegate supplied by the activity, or
 * the framework ActionBar. 8388611 is Gravity.START throughout.
 */
package app.core;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final int closeContentDescRes;
    public final IndicatorDelegate delegate;
    public final DrawerLayout drawerLayout;
    public boolean navigationEnabled;
    public View.OnClickListener navigationClickListener;
    public boolean iconSet;
    public final int openContentDescRes;
    public final boolean animateIndicator;
    public final DrawerArrowDrawable arrowDrawable;
    public Drawable navigationIcon;

    public DrawerToggle(Activity activity, MaterialToolbar materialToolbar, DrawerLayout drawerLayout) {
        // Both content description resources are 0. With MaterialToolbarDelegate, a 0 restores the
        // description the toolbar had when the delegate was created.
        this.animateIndicator = true;
        this.navigationEnabled = true;
        this.iconSet = false;
        // A given toolbar takes priority over the activity. Its navigation clicks go to a
        // ToggleClickListener that holds this toggle.
        if (materialToolbar != null) {
            this.delegate = new MaterialToolbarDelegate(materialToolbar);
            materialToolbar.setNavigationOnClickListener(new ToggleClickListener(this));
        } else if (activity instanceof DelegateProvider) {
            this.delegate = ((DelegateProvider) activity).getDelegate();
        } else {
            this.delegate = new ActivityActionBarDelegate(activity);
        }
        this.drawerLayout = drawerLayout;
        this.closeContentDescRes = 0;
        this.openContentDescRes = 0;
        // The delegate must be assigned before this line, because the arrow is built with the
        // delegate's themed context.
        this.arrowDrawable = new DrawerArrowDrawable(this.delegate.getThemedContext());
        // Records the indicator that was in place before the arrow is installed.
        this.navigationIcon = this.delegate.getUpIndicator();
    }

    /**
     * Stores the toolbar's navigation icon and description at construction. getUpIndicator returns
     * that stored icon, not the icon currently on the toolbar.
     */
    public static final class MaterialToolbarDelegate implements IndicatorDelegate {
        public final Toolbar toolbar;
        public final Drawable navigationIcon;
        public final CharSequence contentDescription;

        public MaterialToolbarDelegate(MaterialToolbar toolbar2) {
            this.toolbar = toolbar2;
            this.navigationIcon = toolbar2.getNavigationIcon();
            this.contentDescription = toolbar2.getNavigationContentDescription();
        }

        @Override
        public final boolean isHomeAsUpEnabled() {
            // Because this always returns true, setActionBarUpIndicator never sets iconSet through
            // this delegate.
            return true;
        }

        @Override
        public final Context getThemedContext() {
            return this.toolbar.getContext();
        }

        @Override
        public final void setUpIndicator(Drawable drawable, int i) {
            this.toolbar.setNavigationIcon(drawable);
            setUpContentDescription(i);
        }

        @Override
        public final Drawable getUpIndicator() {
            return this.navigationIcon;
        }

        @Override
        public final void setUpContentDescription(int i) {
            Toolbar toolbar2 = this.toolbar;
            // A resource id of 0 means none was given, so the description stored at construction
            // is put back.
            if (i == 0) {
                toolbar2.setNavigationContentDescription(this.contentDescription);
            } else {
                toolbar2.setNavigationContentDescription(i);
            }
        }
    }

    /**
     * Works on the activity's framework ActionBar. When there is no action bar, the setters do
     * nothing and the themed context falls back to the activity.
     */
    public static final class ActivityActionBarDelegate implements IndicatorDelegate {
        public final Activity activity;

        public ActivityActionBarDelegate(Activity activity2) {
            this.activity = activity2;
        }

        @Override
        public final boolean isHomeAsUpEnabled() {
            ActionBar actionBar = this.activity.getActionBar();
            // Bit 4 of the display options is ActionBar.DISPLAY_HOME_AS_UP.
            return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
        }

        @Override
        public final Context getThemedContext() {
            ActionBar actionBar = this.activity.getActionBar();
            return actionBar != null ? actionBar.getThemedContext() : this.activity;
        }

        @Override
        public final void setUpIndicator(Drawable drawable, int i) {
            ActionBar actionBar = this.activity.getActionBar();
            if (actionBar != null) {
                ActionBarApi.setUpIndicator(actionBar, drawable);
                ActionBarApi.setContentDescription(actionBar, i);
            }
        }

        @Override
        public final Drawable getUpIndicator() {
            // Reads homeAsUpIndicator from the actionBarStyle of the themed context. The
            // TypedArray is recycled once the drawable has been taken out of it.
            TypedArray obtainStyledAttributes = getThemedContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
            Drawable drawable = obtainStyledAttributes.getDrawable(0);
            obtainStyledAttributes.recycle();
            return drawable;
        }

        @Override
        public final void setUpContentDescription(int i) {
            ActionBar actionBar = this.activity.getActionBar();
            if (actionBar != null) {
                ActionBarApi.setContentDescription(actionBar, i);
            }
        }

        public static final class ActionBarApi {
            public static void setContentDescription(ActionBar actionBar, int i) {
                actionBar.setHomeActionContentDescription(i);
            }

            public static void setUpIndicator(ActionBar actionBar, Drawable drawable) {
                actionBar.setHomeAsUpIndicator(drawable);
            }
        }
    }

    @Override
    public void onDrawerSlide(View view, float f) {
        // The slide offset is clamped to the range 0 to 1. For example, 1.2 becomes 1.0 and -0.1
        // becomes 0.0. When animation is off, the arrow stays at 0.
        if (this.animateIndicator) {
            setPosition(Math.min(1.0f, Math.max(0.0f, f)));
        } else {
            setPosition(0.0f);
        }
    }

    @Override
    public void onDrawerOpened(View view) {
        setPosition(1.0f);
        // The description changes only while navigation is enabled. The arrow position is updated
        // either way.
        if (this.navigationEnabled) {
            this.delegate.setUpContentDescription(this.openContentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View view) {
        setPosition(0.0f);
        if (this.navigationEnabled) {
            this.delegate.setUpContentDescription(this.closeContentDescRes);
        }
    }

    @Override
    public void onDrawerStateChanged() {
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home item is handled, and only while navigation is enabled. Returning true
        // tells the caller the click was consumed.
        if (menuItem == null || menuItem.getItemId() != android.R.id.home || !this.navigationEnabled) {
            return false;
        }
        toggle();
        return true;
    }

    public final void setActionBarUpIndicator(Drawable drawable, int i) {
        // iconSet records that home-as-up was off the first time an indicator was installed. It is
        // set at most once and is never cleared here.
        if (!this.iconSet && !this.delegate.isHomeAsUpEnabled()) {
            this.iconSet = true;
        }
        this.delegate.setUpIndicator(drawable, i);
    }

    public final void setPosition(float f) {
        DrawerArrowDrawable drawerArrowDrawable = this.arrowDrawable;
        // Mirror the arrow once the drawer is fully open, unmirror once fully closed.
        if (f == 1.0f) {
            // The drawable is invalidated only when the mirror flag actually changes, so repeated
            // calls at the same end do not redraw.
            if (!drawerArrowDrawable.verticalMirror) {
                drawerArrowDrawable.verticalMirror = true;
                drawerArrowDrawable.invalidateSelf();
            }
        } else if (f == 0.0f && drawerArrowDrawable.verticalMirror) {
            drawerArrowDrawable.verticalMirror = false;
            drawerArrowDrawable.invalidateSelf();
        }
        drawerArrowDrawable.setProgress(f);
    }

    public final void syncState() {
        // Sets the arrow and the indicator from the drawer's current state, without waiting for a
        // listener callback.
        if (this.drawerLayout.isDrawerOpen(8388611)) {
            setPosition(1.0f);
        } else {
            setPosition(0.0f);
        }
        if (this.navigationEnabled) {
            setActionBarUpIndicator(this.arrowDrawable, this.drawerLayout.isDrawerOpen(8388611) ? this.openContentDescRes : this.closeContentDescRes);
        }
    }

    public final void toggle() {
        // Lock mode 2 keeps the drawer open, lock mode 1 keeps it closed.
        int lockMode = this.drawerLayout.getDrawerLockMode(8388611);
        View drawer = this.drawerLayout.findDrawerWithGravity(8388611);
        // Trace of the cases. Closed with lock 0: the drawer opens. Visible with lock 2:
        // openDrawer is called again. Visible with lock 0 or 1: the drawer closes. Closed with
        // lock 1: nothing happens.
        if ((drawer == null || !DrawerLayout.isDrawerVisible(drawer)) || lockMode == 2) {
            if (lockMode != 1) {
                View drawerToOpen = this.drawerLayout.findDrawerWithGravity(8388611);
                if (drawerToOpen != null) {
                    this.drawerLayout.openDrawer(drawerToOpen);
                } else {
                    // When no drawer with start gravity exists, the call fails with
                    // IllegalArgumentException and does not do nothing.
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
                }
            }
        } else {
            View drawerToClose = this.drawerLayout.findDrawerWithGravity(8388611);
            if (drawerToClose != null) {
                this.drawerLayout.closeDrawer(drawerToClose);
            } else {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
            }
        }
    }

    /**
     * An activity that implements this supplies its own indicator delegate. The constructor uses
     * it when no toolbar is given.
     */
    public interface DelegateProvider {
        IndicatorDelegate getDelegate();
    }

    /**
     * The indicator operations used by DrawerToggle. A content description id of 0 means no
     * specific resource.
     */
    public interface IndicatorDelegate {
        boolean isHomeAsUpEnabled();

        Context getThemedContext();

        void setUpIndicator(Drawable drawable, int i);

        Drawable getUpIndicator();

        void setUpContentDescription(int i);
    }
}
