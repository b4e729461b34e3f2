/*
 * List item built on a form field controller that always reports itself as selectable.
 */
package app.core;

public class EnabledPage extends ListItemBase {
    @Override
    public final boolean isSelectable() {
        return true;
    }

    public EnabledPage(FormFieldController formFieldController) {
        super(formFieldController);
    }
}
