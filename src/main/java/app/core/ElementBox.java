/*
 * Abstract layout box exposing a width and four margins through final getters. Subclasses name
 * their type for toString and may style a RenderContext.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract base box. Each margin maps to its JSON key and defaults to 0; width starts at 100.
 */
public abstract class ElementBox {
    /**
     * width has no SerializedName annotation, so under Gson's default naming policy it is matched
     * by its field name.
     */
    private int width = 100;
    @SerializedName("margin_left")
    private int mMarginLeft = 0;
    @SerializedName("margin_right")
    private int mMarginRight = 0;
    @SerializedName("margin_top")
    private int mMarginTop = 0;
    @SerializedName("margin_bottom")
    private int mMarginBottom = 0;

    public abstract String getTypeName();

    public final int getWidth() {
        return this.width;
    }

    public final int getMarginLeft() {
        return this.mMarginLeft;
    }

    public final int getMarginRight() {
        return this.mMarginRight;
    }

    public final int getMarginTop() {
        return this.mMarginTop;
    }

    public final int getMarginBottom() {
        return this.mMarginBottom;
    }

    @Override
    public String toString() {
        return "type: " + getTypeName();
    }

    /**
     * Does nothing by default; subclasses override it to apply their own styling.
     */
    public void applyStyle(RenderContext context) {
    }
}
