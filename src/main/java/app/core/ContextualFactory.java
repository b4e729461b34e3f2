/*
 * Builds a DefaultFieldController from the inherited config for every call, whatever field is
 * passed.
 */
package app.core;

public class ContextualFactory extends ContextualFactoryBase {

    protected ContextualFactory() {
        super(null);
    }

    @Override
    public final FormFieldController create(BaseLayoutField field) {
        return new DefaultFieldController(this.config);
    }
}
