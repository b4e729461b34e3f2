package de.rendavia.mticket.model.ticket;

import java.util.HashMap;
import java.util.Map;

/**
 * The content of a ticket template: the header and the images (base64, by key such as "logo" or
 * "aztec_barcode").
 */
public class BaseTicketTemplateContent {

    private BaseTicketHeader header;
    private Map<String, String> images = new HashMap<>();

    public BaseTicketHeader getHeader() {
        return header;
    }

    public Map<String, String> getImages() {
        return images;
    }
}
