/*
 * Thin static wrappers over the android.app.ActivityOptions factory methods, grouped by kind:
 * AnimationOptions covers custom, scale-up and thumbnail scale-up animations, and
 * SceneTransitionOptions covers shared-element transitions and launch-behind. Each method passes
 * its arguments through unchanged and returns the framework object. ActivityOptionsHolder wraps an
 * already-built ActivityOptions as an ActivityOptionsCompat subtype, so it can be passed where the
 * base type is expected.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

public class ActivityOptionsCompat {
    public static final class ActivityOptionsHolder extends ActivityOptionsCompat {
        public final ActivityOptions options;

        public ActivityOptionsHolder(ActivityOptions options) {
            this.options = options;
        }
    }

    public static final class AnimationOptions {
        public static ActivityOptions makeCustomAnimation(Context context, int enterResId, int exitResId) {
            return ActivityOptions.makeCustomAnimation(context, enterResId, exitResId);
        }

        public static ActivityOptions makeScaleUpAnimation(View source, int startX, int startY, int width, int height) {
            return ActivityOptions.makeScaleUpAnimation(source, startX, startY, width, height);
        }

        public static ActivityOptions makeThumbnailScaleUpAnimation(View source, Bitmap thumbnail, int startX, int startY) {
            return ActivityOptions.makeThumbnailScaleUpAnimation(source, thumbnail, startX, startY);
        }
    }

    public static final class SceneTransitionOptions {
        public static ActivityOptions makeSceneTransition(Activity activity, View sharedElement, String sharedElementName) {
            return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
        }

        @SafeVarargs
        public static ActivityOptions makeSceneTransitionPairs(Activity activity, Pair<View, String>... sharedElements) {
            return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements);
        }

        public static ActivityOptions makeTaskLaunchBehind() {
            return ActivityOptions.makeTaskLaunchBehind();
        }
    }
}
