/*
 * Holds one titled group of option items as Gson reads it from an option file. The name and item
 * list are the serialized fields; the two transient fields, which Gson skips, hold runtime state:
 * whether the item list was set in code, and the display name made by resolveName. Reading the
 * items lazily drops null entries and replaces a missing list with an empty one, unless setItems
 * supplied the list.
 */
package de.rendavia.mticket.options;

import android.content.res.Resources;

import de.rendavia.mticket.helper.ResourceUtils;
import de.rendavia.mticket.options.items.BaseOptionItem;
import de.rendavia.mticket.session.MobileShopAuthType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class OptionGroup {

    private static final String TAG = "OptionGroup";
    private String name;
    private List<BaseOptionItem> items;

    /**
     * Set by setItems; from then on getItems returns the list exactly as it was given.
     */
    private transient boolean mtFiltered = false;
    /**
     * Display name from resolveName; while null, getName falls back to the raw name.
     */
    private transient CharSequence mtResolvedName;

    public OptionGroup() {
        items = new ArrayList<>();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof OptionGroup)) {
            return false;
        }

        OptionGroup that = (OptionGroup) o;

        // Compares the raw fields, so null entries not yet removed by getItems still count.
        return Objects.equals(name, that.name) && (Objects.equals(items, that.items));
    }

    public BaseOptionItem getItem(final int position) {
        List<BaseOptionItem> items = getItems();

        // With three items, positions 0 to 2 return items and position 3 returns null.
        if (items.size() > position) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public List<BaseOptionItem> getItems() {
        List<BaseOptionItem> list = items;

        // Nulls left by JSON parsing are removed in place, and a null list becomes an empty list
        // stored in the field; this runs on every call until setItems is used.
        if (!mtFiltered) {
            if (list == null) {
                list = new ArrayList<>();
                items = list;
            } else {
                Iterator<BaseOptionItem> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        iterator.remove();
                    }
                }
            }
        }

        return list;
    }

    public CharSequence getName() {
        return mtResolvedName == null ? name : mtResolvedName;
    }

    public boolean isVisible(final MobileShopAuthType authType) {
        // A group is visible if at least one of its items is visible for the auth type, so an
        // empty group is hidden.
        for (BaseOptionItem item : getItems()) {
            if (item.isVisible(authType)) {
                return true;
            }
        }

        return false;
    }

    @SuppressWarnings("unused")
    public String name() {
        return name;
    }

    public void resolveName(final Resources resources) {
        // The stored name is passed to ResourceUtils.resolveStringOrCopy, and the result is what
        // getName returns from then on.
        mtResolvedName = ResourceUtils.resolveStringOrCopy(resources, name);
    }

    public void setItems(final List<BaseOptionItem> list) {
        items = list;
        mtFiltered = true;
    }

    @Override
    public String toString() {
        // Goes through getItems, so printing the group also removes its null entries.
        return "OptionGroup{" +
                "header=" + name +
                " items=" + getItems() +
                "}";
    }

}
