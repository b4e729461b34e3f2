package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content of a ticket template (Gson model): header, images (base64 by key), the HTML pages
 * with their CSS by ticket state, and the template values such as "aztec_barcode".
 */
public class PurchaseContent {

    private String type;
    private TicketHeader header;
    private Map<String, String> images = new HashMap<>();
    private List<String> pages = new ArrayList<>();
    private Map<String, String> css = new HashMap<>();
    private Map<String, Object> values = new HashMap<>();

    @SerializedName("animation_width")
    private String animationWidth;

    private String base64Image;

    private transient boolean ipsi;

    public String getType() {
        return type;
    }

    public TicketHeader getHeader() {
        return header;
    }

    public Map<String, String> getImages() {
        return images;
    }

    public List<String> getPages() {
        return pages;
    }

    public String getCss(String state) {
        return css.get(state);
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public String getAnimationWidth() {
        return animationWidth;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public void markIpsi() {
        ipsi = true;
    }
}
