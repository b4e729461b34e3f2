/*
 * Base for a horizontal view that shows a single image driven by an endlessly repeating animation
 * supplied by subclasses. The layout is inflated into the view itself in the constructor, a
 * drawable set later is installed but kept invisible, and the animation is built lazily on first
 * request and configured with the subclass duration, infinite repeat and the shared linear
 * interpolator. Once the view has a real size, a delayed task is posted to the main thread.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public abstract class NightRiderView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;
    public final LinearInterpolator interpolator;
    public Drawable drawable;
    public Animation viewAnimation;
    public AnimationState3 ticketAnimationParams;
    public final View rootView;
    public final ImageView imageView;

    public NightRiderView(Context context) {
        super(context);
        this.interpolator = new LinearInterpolator();
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.eos_ms_night_rider_layout, this);
        imageView = rootView.findViewById(R.id.night_rider_img);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only sizes with both dimensions positive post the task, and every such size change posts
        // a new one 200 ms later on the main looper.
        if (width > 0 && height > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new DispatchRunnable(18, this), 200);
        }
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        getImageView().setImageDrawable(this.drawable);
        // Kept invisible after assignment, so the image does not show until other code makes it
        // visible.
        getImageView().setVisibility(View.INVISIBLE);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public abstract Animation createAnimation();

    public abstract long getDuration();

    public Interpolator getInterpolator() {
        return interpolator;
    }

    @Override
    public void setAnimation(Animation anim) {
        this.viewAnimation = anim;
    }

    public void applyAnimationSettings(Animation anim) {
        if (anim == null) {
            return;
        }
        int logLevel = Logger2.level;
        anim.setDuration(getDuration());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(getInterpolator());
    }

    public Animation getViewAnimation() {
        int logLevel = Logger2.level;
        if (viewAnimation == null) {
            viewAnimation = createAnimation();
            applyAnimationSettings(viewAnimation);
        }
        return viewAnimation;
    }

    public AnimationState3 getTicketAnimationParams() {
        return ticketAnimationParams;
    }

    public void setTicketAnimationParams(AnimationState3 ticketAnimationParams) {
        this.ticketAnimationParams = ticketAnimationParams;
    }

    @Override
    public View getRootView() {
        return rootView;
    }
}
