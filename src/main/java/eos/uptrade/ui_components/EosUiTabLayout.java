/*
 * A Material tab layout that adds no behavior; the shorter constructors only forward defaults.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EosUiTabLayout extends TabLayout {
    public EosUiTabLayout(Context ctx) {
        this(ctx, null, 0, 6, null);
    }

    public EosUiTabLayout(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, 4, null);
    }

    public /* synthetic */ EosUiTabLayout(Context ctx, AttributeSet attrs, int styleAttr, int mask, DefaultConstructorMarker marker) {
        // Unlike the other widgets here, the default style attribute is 0, so no theme style
        // attribute is looked up.
        this(ctx, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : styleAttr);
    }

    public EosUiTabLayout(Context ctx, AttributeSet attrs, int styleAttr) {
        super(ctx, attrs, styleAttr);
    }
}
