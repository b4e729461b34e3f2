/*
 * Base class for list entries that fixes their controller at construction and leaves selectability
 * to each subclass.
 */
package app.core;

public abstract class ListItemBase {
    private final FormFieldController mViewType;

    public ListItemBase(FormFieldController formFieldController) {
        this.mViewType = formFieldController;
    }

    public final FormFieldController getViewType() {
        return this.mViewType;
    }

    public abstract boolean isSelectable();
}
