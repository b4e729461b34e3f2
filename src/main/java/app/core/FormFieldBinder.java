/*
 * An input adapter base. It sends labels to setText, helper text to setSubText and reset to clear,
 * and it drops errors. setController stores the controller for subclasses.
 */
package app.core;

public abstract class FormFieldBinder extends InputAdapterBase {
    public FormFieldController controller;

    public abstract void clear();

    /**
     * Does nothing by default, so helper text is lost unless a subclass overrides this.
     */
    public void setSubText(CharSequence text) {
    }

    @Override
    public void setError(CharSequence error) {
    }

    @Override
    public void reset() {
        clear();
    }

    @Override
    public void setHelperText(String text) {
        setSubText(text);
    }

    public final void setController(FormFieldController controller) {
        this.controller = controller;
    }

    @Override
    public void setLabel(String label) {
        setText(label);
    }
}
