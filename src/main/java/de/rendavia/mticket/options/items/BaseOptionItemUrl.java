package de.rendavia.mticket.options.items;

/**
 * An object representing a option url item.
 */
public abstract class BaseOptionItemUrl extends BaseOptionItem {

    /**
     * The raw configured address; BrowserOptionItem formats it before opening.
     */
    protected String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return super.toString()
                + "  url: " + url;
    }
}
