/*
 * Drives a card's look through a RoundRectShadowDrawable that initialize creates, stores on the
 * handle and sets as the view's background; the drawable-based methods read it back through
 * getCardState, so initialize has to run before them. Radius, shadow and color changes write into
 * that drawable, recompute its bounds when geometry changes and invalidate it, while elevation
 * goes straight to the view. setShadowSize is the hub: it syncs the drawable with the view's
 * compat-padding and corner-overlap flags and then reapplies padding, which is how refreshShadow
 * and onPreventCornerOverlapChanged take effect.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardViewDelegate implements CardViewImplementation {
    @Override
    public final float getShadowSize(CardViewHandle handle) {
        return getCardState(handle).shadowSize;
    }

    @Override
    public final void setRadius(CardViewHandle handle, float radius) {
        RoundRectShadowDrawable drawable = getCardState(handle);
        // Skipping an equal radius avoids a needless bounds pass and redraw.
        if (radius != drawable.cornerRadius) {
            drawable.cornerRadius = radius;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
    }

    @Override
    public final void setCardElevation(CardViewHandle handle, float elevation) {
        ((CardView.a) handle).cardView.setElevation(elevation);
    }

    @Override
    public final ColorStateList getBackgroundColor(CardViewHandle handle) {
        return getCardState(handle).backgroundColor;
    }

    @Override
    public final void setShadowSize(CardViewHandle handle, float shadowSize) {
        RoundRectShadowDrawable drawable = getCardState(handle);
        CardView.a impl = (CardView.a) handle;
        boolean useCompatPadding = impl.cardView.getUseCompatPadding();
        boolean preventCornerOverlap = impl.cardView.getPreventCornerOverlap();
        // The view flags are compared as well as the size, so a call with an unchanged size still
        // rebuilds the drawable after either flag flips.
        if (shadowSize != drawable.shadowSize || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.shadowSize = shadowSize;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Padding is reapplied even when the drawable was left as it was, because it depends on
        // the view's compat-padding flag.
        updatePadding(handle);
    }

    @Override
    public final void updatePadding(CardViewHandle handle) {
        CardView.a impl = (CardView.a) handle;
        // Without compat padding the card gets no padding at all, whatever its shadow.
        if (!impl.cardView.getUseCompatPadding()) {
            impl.setPadding(0, 0, 0, 0);
            return;
        }
        float shadowSize = getCardState(handle).shadowSize;
        float cornerRadius = getCardState(handle).cornerRadius;
        CardView view = impl.cardView;
        // Both values are rounded up, so a fractional inset of 3.2 becomes 4 pixels; the inset
        // goes on left and right, the padding on top and bottom.
        int inset = (int) Math.ceil(CardShadowDrawable.calculateShadowInset(shadowSize, cornerRadius, view.getPreventCornerOverlap()));
        int padding = (int) Math.ceil(CardShadowDrawable.calculateShadowPadding(shadowSize, cornerRadius, view.getPreventCornerOverlap()));
        impl.setPadding(inset, padding, inset, padding);
    }

    @Override
    public final void refreshShadow(CardViewHandle handle) {
        // Re-running setShadowSize with the current size reapplies the view flags and padding
        // without changing the size.
        setShadowSize(handle, getCardState(handle).shadowSize);
    }

    @Override
    public final float getRadius(CardViewHandle handle) {
        return getCardState(handle).cornerRadius;
    }

    @Override
    public final void setBackgroundColor(CardViewHandle handle, ColorStateList color) {
        RoundRectShadowDrawable drawable = getCardState(handle);
        if (color == null) {
            drawable.getClass();
            // A null color becomes a list holding only color 0, which is fully transparent.
            color = ColorStateList.valueOf(0);
        }
        drawable.backgroundColor = color;
        // The paint takes the color for the drawable's current state, falling back to the list's
        // default color.
        int stateColor = color.getColorForState(drawable.getState(), drawable.backgroundColor.getDefaultColor());
        drawable.paint.setColor(stateColor);
        drawable.invalidateSelf();
    }

    @Override
    public final float getCardElevation(CardViewHandle handle) {
        return ((CardView.a) handle).cardView.getElevation();
    }

    @Override
    public final void onPreventCornerOverlapChanged(CardViewHandle handle) {
        // The flag comparison in setShadowSize is what picks up the new corner-overlap setting
        // here.
        setShadowSize(handle, getCardState(handle).shadowSize);
    }

    @Override
    public final void initialize(CardView.a impl, Context context, ColorStateList color, float radius, float elevation, float shadowSize) {
        RoundRectShadowDrawable drawable = new RoundRectShadowDrawable(radius, color);
        impl.drawable = drawable;
        View view = impl.cardView;
        view.setBackgroundDrawable(drawable);
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // setShadowSize runs last, after the drawable is attached, because it reads the drawable
        // back from the handle.
        setShadowSize(impl, shadowSize);
    }

    @Override
    public final float getMinWidth(CardViewHandle handle) {
        // The minimum is two radii, one per rounded corner: a radius of 8 gives 16.
        return getCardState(handle).cornerRadius * 2.0f;
    }

    @Override
    public final float getMinHeight(CardViewHandle handle) {
        return getCardState(handle).cornerRadius * 2.0f;
    }

    public static RoundRectShadowDrawable getCardState(CardViewHandle handle) {
        return (RoundRectShadowDrawable) ((CardView.a) handle).drawable;
    }
}
