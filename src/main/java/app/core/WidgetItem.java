package app.core;

/**
 * One row of the widget list: type 1 is a top seller product (the identifier holds its product
 * identifier as JSON), type 2 a favorite (identifier = favorite id), type 3 a personal top seller
 * (identifier = top seller id). The data holds the cart product as JSON.
 */
public class WidgetItem {
    private long rowId;
    private final int position;
    private final int state;
    private final int type;
    private final String objectIdentifier;
    private String price;
    private final String title;
    private final String subtitle;
    private String data;

    public WidgetItem(long rowId, int position, int state, int type, String objectIdentifier, String price, String title, String subtitle) {
        this.rowId = rowId;
        this.position = position;
        this.state = state;
        this.type = type;
        this.objectIdentifier = objectIdentifier;
        this.price = price;
        this.title = title;
        this.subtitle = subtitle;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getObjectIdentifier() {
        return objectIdentifier;
    }

    public long getFavoriteId() {
        return Long.parseLong(objectIdentifier);
    }

    public int getTopSellerId() {
        return Integer.parseInt(objectIdentifier);
    }

    public ActionResult getProductIdentifier() {
        return JsonSupport.gson.fromJson(objectIdentifier, ActionResult.class);
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
