/*
 * Adds a url to an option item and appends it to the parent's text form after a url label.
 */
package app.core;

public abstract class UrlBase extends BaseOptionItem {

    protected String url;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create(super.toString(), "  url: ");
        sb.append(this.url);
        return sb.toString();
    }
}
