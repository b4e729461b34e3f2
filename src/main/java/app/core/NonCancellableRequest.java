package app.core;

public class NonCancellableRequest extends ListItemBase {
    public NonCancellableRequest(FormFieldController formFieldController) {
        super(formFieldController);
    }

    /**
     * Always reports not selectable, whatever controller was passed in.
     */
    @Override
    public final boolean isSelectable() {
        return false;
    }
}
