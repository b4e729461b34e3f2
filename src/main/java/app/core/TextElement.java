package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Header element of type "text": a single-line text with its colour, size in sp, bold and italic
 * flags and alignment ("left", "center" or "right"), as TicketHeaderView.applyTextStyle applies it;
 * in row headers also an optional border and a fade in/out every fading_duration seconds.
 */
public class TextElement extends ElementBox {
    private String text;
    private String color;
    private int size;
    private boolean bold;
    private boolean italic;
    private String alignment;
    private boolean isfading;
    @SerializedName("fading_duration")
    private int fadingDuration;
    @SerializedName("border_color")
    private String borderColor;
    @SerializedName("border_width")
    private int borderWidth;

    public TextElement() {
    }

    public TextElement(TextElement other) {
        this.text = other.text;
        this.color = other.color;
        this.size = other.size;
        this.bold = other.bold;
        this.italic = other.italic;
        this.alignment = other.alignment;
        this.isfading = other.isfading;
        this.fadingDuration = other.fadingDuration;
        this.borderColor = other.borderColor;
        this.borderWidth = other.borderWidth;
    }

    @Override
    public String getTypeName() {
        return "text";
    }

    public final String getText() {
        return text;
    }

    public final String getColor() {
        return color;
    }

    public final int getSize() {
        return size;
    }

    public final boolean isBold() {
        return bold;
    }

    public final boolean isItalic() {
        return italic;
    }

    public final String getAlignment() {
        return alignment;
    }

    public final boolean isFading() {
        return isfading;
    }

    public final int getFadingDuration() {
        return fadingDuration;
    }

    public final String getBorderColor() {
        return borderColor;
    }

    public final int getBorderWidth() {
        return borderWidth;
    }
}
