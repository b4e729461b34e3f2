package app.core;

/**
 * Header element of type "text": a single-line text with its colour, size in sp, bold and italic
 * flags and alignment ("left", "center" or "right"), as TicketHeaderView.applyTextStyle applies it.
 */
public class TextElement extends ElementBox {
    private String text;
    private String color;
    private int size;
    private boolean bold;
    private boolean italic;
    private String alignment;

    public TextElement() {
    }

    public TextElement(TextElement other) {
        this.text = other.text;
        this.color = other.color;
        this.size = other.size;
        this.bold = other.bold;
        this.italic = other.italic;
        this.alignment = other.alignment;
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
}
