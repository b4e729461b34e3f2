/*
 * Holds a single public, mutable Dimensions field and no logic.
 */
package app.core;

import com.google.zxing.pdf417.encoder.Dimensions;

public final class ConfigHolder2 {
    public Dimensions config;
}
