package de.rendavia.mticket.model.ticket;

/**
 * Content "image": key names the image in the template's image map.
 */
public class TicketHeaderContentImage extends TicketHeaderContent {
    private String key;

    public TicketHeaderContentImage() {
        this("image");
    }

    protected TicketHeaderContentImage(String type) {
        super(type);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
