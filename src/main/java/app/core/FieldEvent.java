package app.core;

/**
 * An event one form field raises for the other fields of its form (see FieldHandler2.notifyListeners).
 */
public class FieldEvent {
    private String action;
    private FormFieldController source;

    public FieldEvent(FormFieldController source, String action) {
        this.source = source;
        this.action = action;
    }

    public String getAction() {
        return this.action;
    }

    public FormFieldController getSource() {
        return this.source;
    }
}
