package app.core;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list row layout; only its root view is held.
 */
public final class ItemRowBinding implements ViewBinding {
    public final View root;

    public ItemRowBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
