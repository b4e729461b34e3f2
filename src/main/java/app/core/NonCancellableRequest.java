package app.core;

public class NonCancellableRequest extends ListItemBase {
    public NonCancellableRequest(FormFieldController formFieldController) {
        super(formFieldController);
    }

    /**
     * Always reports disabled, whatever controller was passed in.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
