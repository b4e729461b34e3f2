/*
 * Paint abstraction with color as a long, alpha as a float, blend mode and filter quality as ints,
 * an optional shader and color filter.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Shader;

public interface ShaderPaint {

    long getColor();

    void setColorFilter(PaintColorFilter colorFilter);

    void setBlendMode(int blendMode);

    PaintColorFilter getColorFilter();

    /**
     * Exposes the underlying framework Paint.
     */
    Paint getAsFrameworkPaint();

    void setShader(Shader shader);

    void setAlpha(float alpha);

    float getAlpha();

    Shader getShader();

    void setFilterQuality(int filterQuality);

    int getBlendMode();

    void setColor(long color);

    int getFilterQuality();
}
