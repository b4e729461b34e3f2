/*
 * Creates a new platform LineBreakConfig builder for the caller to configure.
 */
package app.core;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigs {
    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
