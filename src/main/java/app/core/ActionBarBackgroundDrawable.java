/*
 * Drawable that paints nothing of its own and instead draws drawables held by the given
 * ActionBarContainer, choosing which ones from that container's flags. It reads the container's
 * fields on every draw and outline call, so changes to them show on the next pass. Alpha and color
 * filter calls are ignored.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer mContainer;

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so the framework makes no opacity assumption about this
        // drawable.
        return 0;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.mContainer = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.mContainer;
        // When h is set only g is drawn; otherwise e is drawn first and f is drawn over it only
        // when i is also set. Null drawables are skipped in both branches.
        if (actionBarContainer.h) {
            if (actionBarContainer.g != null) {
                actionBarContainer.g.draw(canvas);
            }
        } else {
            if (actionBarContainer.e != null) {
                actionBarContainer.e.draw(canvas);
            }
            ActionBarContainer actionBarContainer2 = this.mContainer;
            Drawable drawable = actionBarContainer2.f;
            if (drawable != null && actionBarContainer2.i) {
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.mContainer;
        // The outline follows the same h choice as draw, but f is never consulted, so with h unset
        // only e supplies it; if the chosen drawable is null the outline is left untouched.
        if (actionBarContainer.h) {
            if (actionBarContainer.g != null) {
                actionBarContainer.g.getOutline(outline);
            }
        } else if (actionBarContainer.e != null) {
            actionBarContainer.e.getOutline(outline);
        }
    }
}
