package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageUtils {
    public static final ImageRequestConfig DEFAULT_OPTIONS = new ImageRequestConfig(0);

    public static final boolean isSameTarget(ImageRequest imageRequest) {
        int ordinal = imageRequest.type.ordinal();
        boolean z = false;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranch();
                }
                ImageTarget imageTarget = imageRequest.defined.target;
                ImageTarget imageTarget2 = imageRequest.target;
                if (imageTarget != null || !(imageTarget2 instanceof ImageViewTarget2)) {
                    DrawableListener listener = imageRequest.listener;
                    if (!(listener instanceof ViewBackedTarget) || !(imageTarget2 instanceof ViewBoundTarget)) {
                        return z;
                    }
                    ViewBackedTarget viewTarget = (ViewBackedTarget) listener;
                    if (!(viewTarget.getView() instanceof ImageView) || viewTarget.getView() != ((ViewBoundTarget) imageTarget2).getView()) {
                        return z;
                    }
                }
            }
            z = true;
        }
        return z;
    }

    public static final Drawable resolveDrawable(ImageRequest imageRequest, Drawable drawable, Integer num, Drawable drawable2) {
        if (drawable != null) {
            return drawable;
        }
        if (num != null) {
            if (num.intValue() == 0) {
                return null;
            }
            Context context = imageRequest.context;
            int intValue = num;
            Drawable resolved = FloatUtils.getDrawable(context, intValue);
            if (resolved != null) {
                return resolved;
            }
            String message = NumberStrings.append("Invalid resource ID: ", intValue);
            throw new IllegalStateException(message.toString());
        }
        return drawable2;
    }
}
