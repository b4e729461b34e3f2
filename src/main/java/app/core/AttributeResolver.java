/*
 * Static helpers that read theme attributes, typed arrays and XML attributes, each falling back
 * instead of failing when a value is missing. resolveAttributeOr falls back to a second attribute,
 * getStringOr to a second index, and the two color readers return null or a zero color.
 * hasAttribute gates both color readers, so an attribute absent from the parser's Android
 * namespace is never looked up in the typed array.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;
import androidx.core.content.res.ComplexColorCompat;

public final class AttributeResolver {
    /**
     * Returns the attribute id i itself, not the resource it resolves to, when the current theme
     * maps i to a non-zero resource id; otherwise returns i2.
     */
    public static int resolveAttributeOr(Context context, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        return typedValue.resourceId != 0 ? i : i2;
    }

    public static String getStringOr(TypedArray typedArray, int i, int i2) {
        String string = typedArray.getString(i);
        return string == null ? typedArray.getString(i2) : string;
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * With no theme, attributes are read without styling; with a theme, no default style attribute
     * or default style resource is applied.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        return theme == null ? resources.obtainAttributes(attributeSet, iArr) : theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    public static ColorStateList getColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        if (!hasAttribute(xmlPullParser, "tint")) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(1, typedValue);
        int i2 = typedValue.type;
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, a reference the theme did not resolve, so it cannot
        // be turned into a color.
        if (i2 == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
        }
        // Types 28 to 31 are the color-int types, so the raw data is the color itself and becomes
        // a single-color list.
        if (i2 >= 28 && i2 <= 31) {
            return ColorStateList.valueOf(typedValue.data);
        }
        Resources resources = typedArray.getResources();
        int resourceId = typedArray.getResourceId(1, 0);
        ThreadLocal<TypedValue> typedValueCache = e81.a;
        try {
            return e81.a(resources, resources.getXml(resourceId), theme);
        } catch (Exception e) {
            // an unreadable color resource yields no tint
            return null;
        }
    }

    public static ComplexColorCompat getComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        if (hasAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int i2 = typedValue.type;
            if (i2 >= 28 && i2 <= 31) {
                return new ComplexColorCompat(null, null, typedValue.data);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(i, 0);
            ComplexColorCompat complexColor = null;
            try {
                complexColor = ComplexColorCompat.a(resources, resourceId, theme);
            } catch (Exception e) {
                // falls back to the default color below
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        return new ComplexColorCompat(null, null, 0);
    }
}
