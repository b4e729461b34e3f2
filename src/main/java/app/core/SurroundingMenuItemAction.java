/*
 * Menu action for the surrounding options item: running it calls onReady on the controller, and
 * binding shows the item only when the action is enabled and the controller state has flag 128.
 */
package app.core;

import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class SurroundingMenuItemAction extends MenuBinder.MenuItemAction {

    public final SurroundingViewController controller;
    public final boolean enabled;

    /**
     * The DetailTransition argument is stored in a SurroundingViewController field, so it has to
     * be of that type.
     */
    public SurroundingMenuItemAction(DetailTransition controller, boolean enabled) {
        super(R.id.surrounding_options);

        this.controller = controller;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.controller.onReady();
    }

    @Override
    public final void bindTo(MenuItem menuItem) {
        super.bindTo(menuItem);

        this.visible = enabled && this.controller.state.hasFlag(128);

        // visible is computed even without a bound item, and the item is updated only when one is
        // present.
        if (this.menuItem != null) {
            this.menuItem.setVisible(visible);
        }
    }

}
