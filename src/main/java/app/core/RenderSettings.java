/*
 * Fixed rendering defaults: three switches on, batch size 4 and RESPECT_PERFORMANCE, identical in
 * every instance.
 */
package app.core;

public final class RenderSettings {
    public final boolean enabled = true;
    public final boolean animated = true;
    public final boolean cached = true;
    public final int batchSize = 4;
    public final OrientationPolicy mode = OrientationPolicy.RESPECT_PERFORMANCE;
}
