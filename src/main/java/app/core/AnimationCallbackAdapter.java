/*
 * Relays an Animatable2 drawable's animation callbacks to a DrawableTarget with the same drawable:
 * a start goes to onLoadStarted and an end goes to onLoadFailed.
 */
package app.core;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final DrawableTarget target;

    public AnimationCallbackAdapter(DrawableTarget target) {
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        target.onLoadFailed(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        target.onLoadStarted(drawable);
    }
}
