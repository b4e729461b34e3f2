/*
 * ComponentDialog that routes content, title, menu and lifecycle through an AppCompatDelegate,
 * giving a plain dialog AppCompat theming and view handling. getDelegate creates the delegate
 * lazily, and every override goes through it. The constructor resolves the theme, applies it to
 * the delegate and runs the delegate's first onCreate. Key events pass through KeyEventDispatcher
 * with keyDispatcher. Support action-mode callbacks do nothing, and starting one returns null.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import eos.uptrade.ui_components.R;
import androidx.core.view.KeyEventDispatcher;
import androidx.activity.ComponentDialog;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;

public class ProgressDialog2 extends ComponentDialog implements AppCompatCallback {
    public AppCompatDelegate delegate;
    /**
     * Built with this dialog and handed to KeyEventDispatcher in dispatchKeyEvent.
     */
    public final DialogKeyDispatcher keyDispatcher = new DialogKeyDispatcher(this);

    public ProgressDialog2(Context context, int themeResId) {
        // The same theme is resolved for both the Dialog and the delegate so they agree; a
        // themeResId of 0 means the context's dialogTheme attribute.
        super(context, ProgressDialog2.resolveThemeResource(context, themeResId));
        AppCompatDelegate supportDelegate = this.getDelegate();
        supportDelegate.setTheme(ProgressDialog2.resolveThemeResource(context, themeResId));
        // The delegate is set up here before any content call; onCreate later runs it again with
        // the saved state.
        supportDelegate.onCreate(null);
    }

    /**
     * Returns themeResId unchanged unless it is 0; then it reads dialogTheme from context's theme,
     * and if that attribute is missing resourceId stays 0.
     */
    private static int resolveThemeResource(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
            themeResId = typedValue.resourceId;
        }
        return themeResId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // installViewFactory has to run before super.onCreate so the delegate's inflater factory
        // is in place before any view is inflated.
        this.getDelegate().installViewFactory();
        super.onCreate(bundle);
        this.getDelegate().onCreate(bundle);
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        this.getDelegate().addContentView(view, layoutParams);
    }

    /**
     * Creates the delegate on first call and reuses it; this dialog acts as both the Dialog and
     * the AppCompatCallback.
     */
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            // Reading the field makes sure AppLocaleDelegate is initialized first.
            LocaleStorage.LocaleCache localeCache = AppLocaleDelegate.sLocaleCache;
            this.delegate = AppCompatDelegate.create(this, this);
        }
        return this.delegate;
    }

    @Override
    public final <T extends View> T findViewById(int id) {
        // Lookup goes through the delegate, which holds the content set through the setContentView
        // overrides.
        return this.getDelegate().findViewById(id);
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
    }

    @Override
    public final void dismiss() {
        // The dialog is dismissed first, then the delegate's onDestroy runs.
        super.dismiss();
        this.getDelegate().onDestroy();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View view = this.getWindow().getDecorView();
        // Gives KeyEventDispatcher the decor view and keyDispatcher so they can handle the event
        // before the dialog's own dispatch.
        return KeyEventDispatcher.dispatchKeyEvent(this.keyDispatcher, view, this, keyEvent);
    }

    @Override
    public void setContentView(int layoutResId) {
        this.getDelegate().setContentView(layoutResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets both the Dialog title and the delegate's title so the window and AppCompat views
        // show the same text.
        super.setTitle(title);
        this.getDelegate().setTitle(title);
    }

    @Override
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        // The delegate receives the resolved string for titleId.
        this.getDelegate().setTitle(this.getContext().getString(titleId));
    }

    @Override
    public void setContentView(View view) {
        this.getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        this.getDelegate().setContentView(view, layoutParams);
    }

    /**
     * Plain ComponentDialog dispatch for keyDispatcher; calling dispatchKeyEvent instead would
     * loop back into the override above.
     */
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
    }

    @Override
    public final ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The delegate stops after the dialog has stopped.
        this.getDelegate().onStop();
    }

    @Override
    public final void invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu();
    }
}
