package app.core;

import android.graphics.Canvas;

/**
 * Draws a decoration (such as a border) over a counter view; told the view size before drawing.
 */
public interface Renderer {
    void draw(Canvas canvas);

    void setSize(int width, int height);
}
