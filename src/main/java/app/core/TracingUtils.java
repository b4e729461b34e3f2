/*
 * Static helper that constructs an Android TracingConfig.Builder.
 */
package app.core;

import android.webkit.TracingConfig;

public final class TracingUtils {
    public static void createTracingBuilder() {
        new TracingConfig.Builder();
    }
}
