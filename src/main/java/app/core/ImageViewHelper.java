/*
 * Applies image-tint settings to one wrapped ImageView. loadFromAttributes reads the view's styled
 * attributes once, loading a fallback drawable and setting tint list and mode; applyImageTint
 * later re-tints the current drawable from the tint field, which nothing in this class assigns.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {
    public final ImageView imageView;

    public TintState tint;

    public int tintMode = 0;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Does nothing when the view has no drawable; with a drawable but a null tint, the drawable is
     * prepared and left untinted. The view's current drawable state picks the tint color.
     */
    public final void applyImageTint() {
        final ImageView imageView = this.imageView;

        final Drawable imgContent = imageView.getDrawable();
        if (imgContent != null) {
            DrawableHelper.prepareDrawable(imgContent);
        }

        if (imgContent != null) {
            final TintState imageTintList = this.tint;
            if (imageTintList != null) {
                DrawableTinter.tintDrawable(imgContent, imageTintList, imageView.getDrawableState());
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final ImageView imageView = this.imageView;
        final Context context = imageView.getContext();
        final TypedArrayWrapper a =
                TypedArrayWrapper.obtain(context, attrs, StyleableIds.imageViewAttrs, defStyleAttr);
        gja.n(
                imageView,
                imageView.getContext(),
                StyleableIds.imageViewAttrs,
                attrs,
                a.typedArray,
                defStyleAttr);

        try {
            Drawable drawable = imageView.getDrawable();
            // A drawable already on the view wins; the resource at index 1 is loaded only when
            // there is none, and -1 marks it as absent.
            if (drawable == null) {
                final int resourceId = a.typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = FloatUtils.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.prepareDrawable(drawable);
            }

            // Tint list and tint mode are set only when their attributes are present; a tint mode
            // that cannot be parsed falls back to null.
            if (a.typedArray.hasValue(2)) {
                ImageViewTint.setImageTintList(imageView, a.getColorStateList(2));
            }

            if (a.typedArray.hasValue(3)) {
                ImageViewTint.setImageTintMode(
                        imageView, DrawableHelper.parseTintMode(a.typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even when loading a drawable throws.
            a.recycle();
        }
    }
}
