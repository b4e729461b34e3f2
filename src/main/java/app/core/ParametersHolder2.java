/*
 * Subclass of AppIdentity exposing a private ParameterSet through a read-only getter.
 */
package app.core;

public class ParametersHolder2 extends AppIdentity {

    private ParameterSet parameters;

    public final ParameterSet getParameters() {
        return this.parameters;
    }
}
