/*
 * Tab widget whose onDraw builds a mirrored LinearGradient between two colour constants. The
 * gradient spans from the origin to the full width and half the height.
 */
package de.allavan.uptrade.android.fahrinfo.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TabWidget;

public class TabBackground extends TabWidget {

    @Override
    public void onDraw(Canvas canvas) {
        LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), getHeight() / 2, 0x2d2d2d, 0x171717, Shader.TileMode.MIRROR);
        // the gradient is never applied; drawing always fails here
        throw null;
    }

    protected TabBackground() {
        super(null);
    }

}
