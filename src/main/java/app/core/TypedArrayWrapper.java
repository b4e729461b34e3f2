/*
 * Wraps a styled-attribute TypedArray so that colors, drawables and fonts given as resource
 * references are loaded through the app's resource helpers. Inline values fall back to the
 * TypedArray's own lookup. Create an instance with obtain, read attributes by index, then call
 * recycle once.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class TypedArrayWrapper {
    public final Context context;
    public final TypedArray typedArray;
    public TypedValue tempValue;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet attributeSet, int[] iArr, int i) {
        // Passes 0 as the default style resource, so only the given default style attribute
        // supplies defaults.
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, iArr, i, 0));
    }

    public final ColorStateList getColorStateList(int i) {
        TypedArray typedArray = this.typedArray;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            // A resource ID of 0 means the attribute holds an inline value, so the TypedArray's
            // own parsing is used; a null result from ColorResources also falls back there.
            if (resourceId != 0) {
                ColorStateList list = ColorResources.getColorStateList(this.context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    public final Drawable getDrawable(int i) {
        TypedArray typedArray = this.typedArray;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                // Unlike getColorStateList, a non-zero resource ID returns the helper's result
                // directly, with no fallback to the TypedArray.
                return DrawableResources.getDrawable(this.context, resourceId);
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Returns null when the attribute is missing or is not a resource reference; the lookup runs
     * while holding the manager's lock.
     */
    public final Drawable getCachedDrawable(int i) {
        TypedArray typedArray = this.typedArray;
        Drawable drawable = null;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = this.context;
                synchronized (manager) {
                    drawable = manager.resourceManager.getDrawable(resourceId, context, true);
                }
            }
        }
        return drawable;
    }

    public final Typeface getFont(int i, int i2, FontLoader.Callback callback) {
        Typeface typeface = null;
        int resourceId = this.typedArray.getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        // One TypedValue is created lazily and reused for every font load through this wrapper.
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        TypedValue typedValue = this.tempValue;
        ThreadLocal<TypedValue> threadLocal = FontResources.TYPED_VALUE;
        Context context = this.context;
        // A restricted context gets null instead of a font; i2 is passed through unchanged to
        // loadFont.
        if (!context.isRestricted()) {
            typeface = FontResources.loadFont(context, resourceId, typedValue, i2, callback, true, false);
        }
        return typeface;
    }

    public final void recycle() {
        // Once recycled, the TypedArray goes back to the system and this wrapper must not be read
        // again.
        this.typedArray.recycle();
    }
}
