/*
 * Interface for a laid-out block of text. It draws the layout or a selection onto a DrawingCanvas
 * and answers queries about size, lines, runs and character offsets.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public interface PageLayout {
    void paintLayout(DrawingCanvas context, long j, ShadowSpec drawable, DecorationSpec densityProvider, DrawStyleSpec sizes, int i);

    void paintSelection(DrawingCanvas canvas, BrushSpec rect, float dp, ShadowSpec drawable, DecorationSpec densityProvider, DrawStyleSpec sizes, int i);

    /**
     * Despite its name, this returns a ResolvedTextDirection for the given index, not a line
     * object.
     */
    ResolvedTextDirection getLineAt(int index);

    float getLineLeft(int index);

    int getLineStart(int index);

    int getPositionForOffset(long offset);

    Rect3 getRunAt(int index);

    List<Rect3> getRuns();

    float getWidth();

    float getHeight();

    float getAscent();

    float getDescent();

    int getLineForVertical(float y);

    int getLineEnd(int line);

    int getOffsetAtHorizontal(int line, boolean end);
}
