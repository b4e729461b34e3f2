/*
 * Groups a mutable list of Marker57 items under an optional Category2, and is itself a Marker57,
 * so groups can contain groups.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup implements Marker57 {
    private Category2 category;
    private List<Marker57> items;

    public ItemGroup() {
        this.items = new ArrayList();
    }

    public ItemGroup(Category2 category2) {
        this.items = new ArrayList();
        this.category = category2;
    }

    public final Category2 getCategory() {
        return this.category;
    }

    public final List<Marker57> getItems() {
        return this.items;
    }

    /**
     * Appends and never replaces. getItems returns this same list, so callers see these additions.
     */
    public final void addItems(List<Marker57> list) {
        this.items.addAll(list);
    }
}
