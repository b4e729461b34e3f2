/*
 * Defines the contract an action bar implementation must fulfil: display options, a themed
 * context, title and subtitle, menu refresh and key shortcuts, navigation mode, styling, and
 * showing or hiding the bar. Optional hooks for action modes, overflow, collapse state, expanded
 * action views, menu keys and teardown have defaults, so a subclass overrides only what it
 * supports. The nested LayoutParams adds a gravity value to margin-aware view layout parameters
 * for children placed in the bar.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;

public abstract class ActionBarController {
    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract boolean hasIcon();

    public abstract void invalidateMenu();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent keyEvent);

    public abstract void refreshMenu();

    public abstract void setBackgroundDrawable(Drawable drawable);

    public abstract void setElevation(float elevation);

    public abstract void setHasEmbeddedTabs(boolean enabled);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setIndeterminateProgress(boolean enabled);

    public abstract void setNavigationMode(int mode);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleResource(int resId);

    public abstract void hide();

    public abstract void show();

    /**
     * The default starts no action mode and returns null; only a subclass that overrides this can
     * start one for the callback.
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    public boolean isOverflowShowing() {
        return false;
    }

    public boolean isCollapsed() {
        return false;
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    /**
     * The default returns false, so the menu key event is reported as not consumed and goes on to
     * other handlers.
     */
    public boolean onMenuKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public void onDestroy() {
    }

    public interface Listener {
        void onDismiss();
    }

    /**
     * Gravity starts at 0 in every constructor except the copy from another instance of this
     * class, which carries the source's gravity over.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            this.gravity = 0;
            this.gravity = source.gravity;
        }

        /**
         * A generic ViewGroup.LayoutParams has no gravity, so the margins and size come from the
         * source and gravity is reset to 0.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.gravity = 0;
        }
    }
}
