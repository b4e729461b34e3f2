package de.rendavia.mticket.model.ticket;

import com.google.gson.annotations.SerializedName;

/**
 * One content of a ticket header area or row column (Gson model). The JSON "type" picks the
 * subclass; width is the column share in percent, margins are dp.
 */
public abstract class TicketHeaderContent {
    protected String type;
    private int width = 100;
    @SerializedName("margin_left")
    private int marginLeft;
    @SerializedName("margin_right")
    private int marginRight;
    @SerializedName("margin_top")
    private int marginTop;
    @SerializedName("margin_bottom")
    private int marginBottom;

    protected TicketHeaderContent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    @Override
    public String toString() {
        return "type: " + type;
    }
}
