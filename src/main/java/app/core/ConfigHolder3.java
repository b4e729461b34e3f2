/*
 * A view type whose config getter and setter throw NullPointerException on every call, since throw
 * null raises one.
 */
package app.core;

public final class ConfigHolder3 extends ConfigurableView {
    public final WalkingDotConfig getConfig() {
        throw null;
    }

    public final void setConfig(WalkingDotConfig walkingDotConfig) {
        throw null;
    }

    protected ConfigHolder3() {
        super(null, null);
    }
}
