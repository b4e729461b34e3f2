package de.rendavia.mticket.buyticket.productlist;

/**
 * Tabs of the product list pager (twin of app.core.ProductPageType), with the int value each tab
 * is stored as.
 */
public enum ProductListTabId {
    PRODUCTS(0),
    FAVORITES(1);

    private final int value;

    ProductListTabId(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
