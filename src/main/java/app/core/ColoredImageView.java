/*
 * ImageView that recolours a ShapeDrawable background in place and forwards its own animation
 * start and end to an optional listener.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ColoredImageView extends ImageView {
    public Animation.AnimationListener animationListener;
    public int backgroundColor;

    public ColoredImageView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recoloured, through its Paint. With any other
        // background the call changes nothing, not even the stored color, and the superclass
        // method is not called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            this.backgroundColor = color;
        }
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        // The listener is optional; it receives the view's current animation, which may be null.
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(getAnimation());
        }
    }
}
