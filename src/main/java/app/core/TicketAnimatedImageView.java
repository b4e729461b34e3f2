/*
 * Slides the view's image across the root view with a TranslateAnimation configured from a
 * LinearAnimationState. The direction is "horizontal" or otherwise vertical, and the state also
 * sets reversal, speed and repeat mode. createAnimation first rescales the image to fill the
 * view's height or width at its aspect ratio. It then moves the image from just outside the start
 * edge to one parent size away. applyAnimationSettings chooses the repeat mode and registers this
 * view as listener. In "repeat_mirrored" mode the image swaps between the original and a mirrored
 * copy on each repeat.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import de.rendavia.mticket.common.GraphicUtils;

public class TicketAnimatedImageView extends NightRiderView implements Animation.AnimationListener {
    public BitmapDrawable mirroredDrawable;
    public Drawable originalDrawable;
    public boolean showingOriginal = true;

    public TicketAnimatedImageView(Context context) {
        super(context);
    }

    /**
     * End offset of one full parent size, in units relative to the parent.
     */
    private float getMaxAnimationPercent() {
        return 1.0f;
    }

    /**
     * Start offset: minus the image's extent as a fraction of the root view's. A 300 px image in a
     * 1200 px root gives -0.25, which places the image just outside the start edge; with no
     * drawable the offset is 0.
     */
    private float getMinAnimationPercent() {
        View rootView = getRootView();
        float width = getTicketAnimationParams().getDirection().equals("horizontal") ? rootView.getWidth() : rootView.getHeight();
        int i = 0;
        Drawable drawable = getImageView().getDrawable();
        if (drawable != null) {
            i = getTicketAnimationParams().getDirection().equals("horizontal") ? drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight();
        }
        return -(i / width);
    }

    @Override
    public final void applyAnimationSettings(Animation animation) {
        // "repeat" restarts from the start edge; any other value, including "repeat_mirrored",
        // reverses direction. The listener is needed so onAnimationRepeat can mirror the image.
        super.applyAnimationSettings(animation);
        int level = Logger2.level;
        if (getTicketAnimationParams().getRepeatMode().equals("repeat")) {
            animation.setRepeatMode(Animation.RESTART);
        } else {
            animation.setRepeatMode(Animation.REVERSE);
        }
        animation.setAnimationListener(this);
    }

    /**
     * Duration in ms is the root's extent divided by the converted speed, times 1000; for example,
     * 1200 / 300 gives 4000 ms. Dividing by a zero speed yields infinity, and Java's float-to-int
     * cast turns that into Integer.MAX_VALUE.
     */
    @Override
    public final long getDuration() {
        View rootView = getRootView();
        float width = getTicketAnimationParams().getDirection().equals("horizontal") ? rootView.getWidth() : rootView.getHeight();
        float a = GraphicUtils.convertPixToDip(getTicketAnimationParams().getSpeed(), getContext());
        int level = Logger2.level;
        return (int) ((width / a) * 1000.0f);
    }

    @Override
    public final Animation createAnimation() {
        int level = Logger2.level;
        Drawable drawable = getImageView().getDrawable();
        if (drawable != null) {
            // Drawables reporting no intrinsic size (-1) or zero can give a negative, infinite or
            // NaN ratio. The positive-size check below then skips rescaling in those cases.
            float aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            int width;
            int height;
            if (getTicketAnimationParams().getDirection().equals("horizontal")) {
                // Horizontal fills the view's height: a 200 px tall view and a 400×100 image give
                // ratio 4 and a width of 800.
                height = getHeight();
                width = (int) (height * aspectRatio);
            } else {
                width = getWidth();
                height = aspectRatio > 0 ? (int) (width / aspectRatio) : 0;
            }
            // Skipped when either size is zero, for example before layout has given the view its
            // size.
            if (width > 0 && height > 0) {
                // BitmapDrawable images are scaled; any other drawable type is drawn at the
                // target size.
                Bitmap scaled;
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                } else {
                    scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(scaled);
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(canvas);
                }
                setDrawable(new BitmapDrawable(getResources(), scaled));
            }
        }
        float minAnimationPercent = getMinAnimationPercent();
        float maxAnimationPercent = getMaxAnimationPercent();
        // Animation type 2 is Animation.RELATIVE_TO_PARENT, so offsets are fractions of the
        // parent. Horizontal moves along X and vertical along Y; reversal swaps start and end.
        return getTicketAnimationParams().getDirection().equals("horizontal") ? getTicketAnimationParams().isReversed() ? new TranslateAnimation(2, maxAnimationPercent, 2, minAnimationPercent, 2, 0.0f, 2, 0.0f) : new TranslateAnimation(2, minAnimationPercent, 2, maxAnimationPercent, 2, 0.0f, 2, 0.0f) : getTicketAnimationParams().isReversed() ? new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, maxAnimationPercent, 2, minAnimationPercent) : new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, minAnimationPercent, 2, maxAnimationPercent);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int level = Logger2.level;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // The mirrored copy is built only once, on the first repeat, and the current drawable is
        // saved as the original at that point.
        if (getTicketAnimationParams().getRepeatMode().equals("repeat_mirrored")) {
            int level = Logger2.level;
            if (this.originalDrawable == null && this.mirroredDrawable == null) {
                this.originalDrawable = getDrawable();
                Drawable drawable = getDrawable();
                Bitmap bitmap2;
                if (drawable instanceof BitmapDrawable) {
                    bitmap2 = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // Non-bitmap drawables are drawn at their intrinsic size, which must be
                    // positive because Bitmap.createBitmap rejects zero or negative dimensions.
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    bitmap2 = bitmap;
                }
                Matrix matrix = new Matrix();
                // Horizontal motion flips the image left to right; vertical motion flips it top to
                // bottom.
                if (getTicketAnimationParams().getDirection().equals("horizontal")) {
                    matrix.preScale(-1.0f, 1.0f);
                } else {
                    matrix.preScale(1.0f, -1.0f);
                }
                this.mirroredDrawable = new BitmapDrawable(getResources(), Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, false));
            }
            // Alternate between the original and the mirrored image on every repeat.
            boolean z = !this.showingOriginal;
            this.showingOriginal = z;
            if (z) {
                setDrawable(this.originalDrawable);
            } else {
                setDrawable(this.mirroredDrawable);
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int level = Logger2.level;
    }

    public void setAnimationParams(LinearAnimationState animationParams) {
        super.setTicketAnimationParams(animationParams);
    }

    /**
     * Casts the stored parameters, so they must have been set as a LinearAnimationState, for
     * example through setAnimationParams.
     */
    @Override
    public LinearAnimationState getTicketAnimationParams() {
        return (LinearAnimationState) super.getTicketAnimationParams();
    }
}
