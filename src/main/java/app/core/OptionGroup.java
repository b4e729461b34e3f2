package app.core;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Named list of option items read from JSON. Transient fields are ignored by Gson and by equals().
 */
public class OptionGroup {

    private String name;
    private List<BaseOptionItem> items = new ArrayList<>();

    private transient CharSequence resolvedName;

    public List<BaseOptionItem> getItems() {
        return items;
    }

    public void setItems(List<BaseOptionItem> items) {
        this.items = items;
    }

    /**
     * The resolved text once resolveResources() has run, otherwise the raw name.
     */
    public CharSequence getName() {
        return resolvedName == null ? name : resolvedName;
    }

    /**
     * Resolves the group name and the texts of its items against the app resources.
     */
    public void resolveResources(Resources resources) {
        resolvedName = ResourceLookup.getStringOrText(resources, name);
        // Unknown item types come out of the JSON as null entries.
        items.removeAll(Collections.singleton(null));
        for (BaseOptionItem item : items) {
            item.resolveStrings(resources);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OptionGroup)) {
            return false;
        }
        OptionGroup that = (OptionGroup) o;
        return Objects.equals(name, that.name) && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, items);
    }
}
