/*
 * Carries the style of one header text; Gson fills it from JSON, and the setters let code build or
 * change one directly. The protected constructor lets subclasses such as the count-down and
 * count-up contents reuse every text field under their own type string.
 */
package de.rendavia.mticket.model.ticket;

import com.google.gson.annotations.SerializedName;

/**
 * Content "text": one line of text with colour, size (sp), bold/italic, alignment ("left",
 * "center", "right"), an optional border and an optional fade in/out every fading_duration seconds.
 */
public class TicketHeaderContentText extends TicketHeaderContent {
    private String text;
    private String color;
    /**
     * Stays 0 when the JSON has no size key.
     */
    private int size;
    private boolean bold;
    private boolean italic;
    /**
     * Gson builds the object through the public no-argument constructor, so this initialiser
     * survives and an absent alignment key yields "left".
     */
    private String alignment = "left";
    private boolean isfading;
    /**
     * The fading duration and the two border keys are snake_case in JSON; the other fields match
     * their JSON keys by name.
     */
    @SerializedName("fading_duration")
    private int fadingDuration;
    @SerializedName("border_color")
    private String borderColor;
    @SerializedName("border_width")
    private int borderWidth;

    public TicketHeaderContentText() {
        this("text");
    }

    protected TicketHeaderContentText(String type) {
        super(type);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public String getAlignment() {
        return alignment;
    }

    public boolean isIsfading() {
        return isfading;
    }

    public int getFadingDuration() {
        return fadingDuration;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }
}
