package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * Represents a link to an action to be performed, such as opening a page in the mobile browser.
 *
 * 
 */
public class ActionLink implements Validatable2 {

    /**
     * A shared no-op link, so callers can invoke handle without a null check.
     */
    public static final ActionLink EMPTY = new ActionLink() {
        @Override
        public final void handle(MenuNavigator ctx, MenuEntry parent) {
            //do nothing
        }
    };

    private String url;
    private String schema_id;
    private String type;
    private List<MenuEntry> items;

    public final List<MenuEntry> getItems() {
        return items == null ? Collections.<MenuEntry>emptyList() : items;
    }

    /**
     * @return the URL or {@code null} if the link is not, and should not, be used to open a webpage.
     */
    public final String getUrl() {
        return this.url;
    }

    /**
     * Handles this action link, for example, by opening a page in the mobile browser or the webview.
     *
     * @param ctx    context associated with this menu
     * @param parent entry associated with this action link
     */
    public void handle(MenuNavigator ctx, MenuEntry parent) {
        // The type selects the action. A null or unrecognised type does nothing.
        if ("browser".equals(this.type)) {
            String url = this.url;
            // ctx must be a ContextHolderBase, or the cast throws ClassCastException.
            ContextHolderBase contextHolder = (ContextHolderBase) ctx;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addCategory("android.intent.category.BROWSABLE");
            try {
                contextHolder.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger2.error("k10", e);
            }
        } else if ("webview".equals(this.type)) {
            ctx.openWebView(parent);
        } else if ("app".equals(this.type)) {
            ContextHolderBase contextHolder = (ContextHolderBase) ctx;
            try {
                // The id comes from the parent entry's content, not from this link's own
                // schema_id.
                String id = parent.getContent().schema_id;
                String urlSchema = (String) AppConfig2.getInstance().getValue(new String[] { "ThirdPartyAppURLSchema", "Android", id, "URLSchema" });
                String packageName = (String) AppConfig2.getInstance().getValue(new String[] { "ThirdPartyAppURLSchema", "Android", id, "PackageName" });
                ThirdPartyApp.Builder appBuilder = new ThirdPartyApp.Builder(id, packageName);
                appBuilder.urlSchema = urlSchema;
                appBuilder.start(contextHolder.context);
            } catch (ProcessingException2 e) {
                Logger2.error("k10", e);
            }
        } else if ("list".equals(this.type)) {
            ctx.openList(parent);
        }
    }

}
