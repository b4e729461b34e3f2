/*
 * Ordered list of JSON elements that can also be read as a single scalar. The typed getters work
 * only when the array holds exactly one element, and they then delegate to it. Equality and
 * hashing follow the list contents, and iteration walks the list in insertion order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArrayWrapper extends JsonElement implements Iterable<JsonElement> {
    public final ArrayList<JsonElement> items = new ArrayList<>();

    public final void add(JsonElement jsonElement) {
        JsonElement element;
        // A null element is stored as the Empty2 instance, so the list never holds null.
        if (jsonElement == null) {
            element = Empty2.INSTANCE;
        } else {
            element = jsonElement;
        }
        this.items.add(element);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof JsonArrayWrapper) && ((JsonArrayWrapper) obj).items.equals(this.items)) {
            return true;
        }
        return false;
    }

    public final JsonElement getSingle() {
        ArrayList<JsonElement> arrayList = this.items;
        int size = arrayList.size();
        // Any other size throws: an empty array gives "Array must have size 1, but has size 0",
        // and arrays of two or more fail the same way.
        if (size == 1) {
            return arrayList.get(0);
        }
        throw new IllegalStateException(StringBuilderFactory.concat("Array must have size 1, but has size ", size));
    }

    @Override
    public final boolean getAsBoolean() {
        return getSingle().getAsBoolean();
    }

    @Override
    public final int getAsInt() {
        return getSingle().getAsInt();
    }

    @Override
    public final Number getAsNumber() {
        return getSingle().getAsNumber();
    }

    @Override
    public final String getAsString() {
        return getSingle().getAsString();
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator<JsonElement> iterator() {
        return this.items.iterator();
    }
}
