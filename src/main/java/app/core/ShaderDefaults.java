/*
 * A shared instance returns fixed defaults: DECAL tiling, which draws nothing outside the source
 * bounds, and level 3.
 */
package app.core;

import android.graphics.Shader;

public final class ShaderDefaults {
    public static final ShaderDefaults INSTANCE = new ShaderDefaults();

    public final Shader.TileMode getTileMode() {
        return Shader.TileMode.DECAL;
    }

    public final int getDefaultLevel() {
        return 3;
    }
}
