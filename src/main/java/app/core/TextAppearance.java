/*
 * Reads text appearance attributes from a style resource and applies them to a TextPaint, loading
 * a custom font when one is named. The constructor reads size, colors, style, family, font
 * resource or family name, shadow and letter spacing. After that, typeface and fontLoaded track
 * font resolution. resolveTypeface loads the font synchronously and requestFont through a
 * FontRequestCallback, while ensureTypeface falls back to the family name or a generic family.
 * updateDrawState and updateMeasureState push the typeface, size, colors and shadow onto the
 * paint, going through requestFont when the font is not cached.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import com.google.android.material.resources.MaterialResources;

/** Represents the attributes that can be applied to a text appearance. */
public final class TextAppearance {

    public float textSize;
    public final int fontResId;
    public final String fontFamilyName;
    public final int fontFamily;
    public final int textStyle;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public Typeface typeface;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, StyleableAttrs.textAppearance);
        // Numbers are positions in StyleableAttrs.textAppearance; a missing size reads as 0.
        textSize = a.getDimension(0, 0);
        textColor =
                MaterialResources.getColorStateList(
                        context, a, 3);
        MaterialResources.getColorStateList(context, a, 4);
        MaterialResources.getColorStateList(context, a, 5);
        textStyle = a.getInt(2, 0);
        // The family code defaults to 1, which ensureTypeface maps to sans serif.
        fontFamily = a.getInt(1, 1);
        // When index 12 has a value it is used instead of index 10, and both the resource id and
        // the family name come from that one index.
        int textFontWeight = a.hasValue(12) ? 12 : 10;
        fontResId = a.getResourceId(textFontWeight, 0);
        fontFamilyName = a.getString(textFontWeight);
        a.getBoolean(14, false);
        shadowColor =
                MaterialResources.getColorStateList(
                        context, a, 6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        a.recycle();

        TypedArray aTLS = context.obtainStyledAttributes(id, StyleableAttrs.materialTextAppearance);
        // Records whether spacing was set, so updateTextPaintMeasureState leaves the paint's
        // spacing alone when it was not.
        hasLetterSpacing = aTLS.hasValue(0);
        letterSpacing = aTLS.getFloat(0, 0);
        aTLS.recycle();
    }

    public void ensureTypeface() {
        // Fills typeface only when nothing has set it yet, trying the family name first.
        if (typeface == null && fontFamilyName != null) {
            typeface = Typeface.create(fontFamilyName, textStyle);
        }

        if (typeface == null) {
            // Codes 1, 2 and 3 select sans serif, serif and monospace, and any other code uses the
            // default typeface; e.g. fontFamily 3 with a bold textStyle gives bold monospace.
            switch (fontFamily) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }

            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public Typeface resolveTypeface(Context context) {
        // Once fontLoaded is set, later calls return the stored typeface without loading again,
        // whether it came from the font or from the fallback.
        if (fontLoaded) {
            return typeface;
        }

        // Restricted contexts skip loading and go straight to the fallback.
        if (!context.isRestricted()) {
            try {
                // Passing no callback makes this a synchronous load whose result is used directly.
                typeface = TaskPresenter.getFont(context, fontResId, new TypedValue(), 0, null, false, false);

                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (Exception e) {
                // Do not fail if we cannot load the font
            }
        }

        // Covers a null result, a thrown exception and a restricted context; it has no effect if a
        // typeface is already set.
        ensureTypeface();

        fontLoaded = true;
        return typeface;
    }

    public void requestFont(
            Context context, final FontRequestCallback callback) {
        // A cached font is resolved at once; otherwise the fallback typeface is set first so there
        // is something to draw with while loading.
        if (hasCachedFont(context)) {
            resolveTypeface(context);
        } else {
            ensureTypeface();
        }

        // With no font resource there is nothing to load, so the fallback becomes final.
        if (fontResId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            // This early path passes true, while the asynchronous success path passes false.
            callback.onTypefaceRetrieved(typeface, true);
            return;
        }

        try {
            TaskPresenter.FontCallback fontCallback =
                    new TaskPresenter.FontCallback() {
                        @Override
                        public void onFontRetrieved(Typeface typeface) {
                            // The loaded font gets textStyle applied and replaces the fallback
                            // before the callback sees it.
                            TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
                            fontLoaded = true;
                            callback.onTypefaceRetrieved(TextAppearance.this.typeface, false);
                        }

                        @Override
                        public void onError(int reason) {
                            // A failed load still marks the font as settled, so later calls stop
                            // retrying and keep the fallback.
                            fontLoaded = true;
                            callback.onTypefaceRequestFailed(reason);
                        }
                    };
            if (context.isRestricted()) {
                // A restricted context reports failure code -4 through the same callback instead
                // of loading.
                fontCallback.dispatchFailure(-4);
            } else {
                TaskPresenter.getFont(
                        context,
                        fontResId,
                        new TypedValue(),
                        0,
                        fontCallback,
                        false,
                        false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource reports code 1 and any other exception reports -3; both settle
            // fontLoaded so no further attempts follow.
            fontLoaded = true;
            callback.onTypefaceRequestFailed(1);
        } catch (Exception e) {
            fontLoaded = true;
            callback.onTypefaceRequestFailed(-3);
        }
    }

    public boolean hasCachedFont(Context context) {
        Typeface cachedFont = null;
        // Returns false without a lookup when there is no font resource or the context is
        // restricted.
        if (fontResId != 0 && !context.isRestricted()) {
            cachedFont = TaskPresenter.getFont(context, fontResId, new TypedValue(), 0, null, false, true);
        }

        return cachedFont != null;
    }

    public void updateDrawState(
            Context context, TextPaint tp, FontRequestCallback callback) {
        // Measure state goes first, so typeface and size are set before the colors.
        updateMeasureState(context, tp, callback);

        final ColorStateList textColor = this.textColor;
        // Uses the color for the paint's current drawable state, falling back to the list default,
        // or opaque black when no color was set.
        tp.setColor(
                textColor != null
                        ? textColor.getColorForState(tp.drawableState, textColor.getDefaultColor())
                        : 0xFF000000 /*Color.BLACK*/);

        final ColorStateList shadowColor = this.shadowColor;
        // A missing shadow color gives 0, which is fully transparent.
        final int shadowColorValue = shadowColor != null
                ? shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor())
                : 0;
        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
    }

    public void updateMeasureState(
            Context context, TextPaint textPaint, FontRequestCallback callback) {
        if (hasCachedFont(context)) {
            updateTextPaintMeasureState(context, textPaint, resolveTypeface(context));
        } else {
            ensureTypeface();
            updateTextPaintMeasureState(context, textPaint, typeface);
            // The fallback is already on the paint; the wrapper receives this appearance, context,
            // paint and callback for when requestFont answers.
            requestFont(context, new FontCallbackWrapper(TextAppearance.this, context, textPaint, callback));
        }
    }

    /**
     * Updates passed in {@link TextPaint} with the given {@link Typeface} and the font attributes
     * stored in this TextAppearance.
     */
    public void updateTextPaintMeasureState(
            Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjustedTypeface = FontHelper.adjustToConfiguration(context.getResources().getConfiguration(), typeface);
        // A null result from the configuration adjustment keeps the original typeface.
        if (adjustedTypeface == null) adjustedTypeface = typeface;
        textPaint.setTypeface(adjustedTypeface);

        // Style bits the typeface lacks are simulated; e.g. textStyle BOLD_ITALIC (3) on a BOLD
        // (1) typeface leaves ITALIC, so fake bold is off and skew is -0.25.
        int fakeStyle = textStyle & ~adjustedTypeface.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(textSize);

        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
