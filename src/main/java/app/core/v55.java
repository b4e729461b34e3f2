/*
 * Implements a list whose backing ArrayList b holds String entries next to gm0 and byte[] entries,
 * all exposed to callers as Strings. Each mutator calls a() before changing b and increments
 * modCount afterwards. get decodes a non-String entry with the charset jh4.a and may store the
 * decoded String back in its place. g and e give the raw entries.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class v55 extends q1 implements y55, RandomAccess {
    public final ArrayList b;
    static {
        new v55(10).a = false;
    }

    /**
     * Starts with an empty backing list of the given capacity.
     */
    public v55(int capacity) {
        this(new ArrayList<Object>(capacity));
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends by delegating to the indexed addAll at position b.size().
        return addAll(b.size(), collection);
    }

    public v55(ArrayList<Object> values) {
        b = values;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        a();
        // For a y55, the list returned by its e() is added in place of the collection itself.
        if (collection instanceof y55) {
            collection = ((y55) collection).e();
        }
        boolean addAll = b.addAll(i, collection);
        modCount++;
        return addAll;
    }

    @Override
    public final void add(int i, Object obj) {
        // Only Strings are accepted here. Another type fails the cast with ClassCastException
        // before a() runs.
        String str = (String) obj;
        a();
        b.add(i, str);
        modCount++;
    }

    /**
     * i must be at least the current size. With 5 entries, c(3) throws IllegalArgumentException
     * and c(8) returns a new v55 over a copy with capacity 8.
     */
    @Override
    public final jh4.c c(int i) {
        ArrayList arrayList = b;
        if (i < arrayList.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(i);
        copy.addAll(arrayList);
        return new v55(copy);
    }

    @Override
    public final void clear() {
        a();
        b.clear();
        modCount++;
    }

    /**
     * A read-only view of the raw entries, with no conversion to String.
     */
    @Override
    public final List<?> e() {
        return Collections.unmodifiableList(b);
    }

    @Override
    public final y55 f() {
        // Returns a new fca wrapping this list while a is true, and this list itself otherwise.
        if (a) {
            return new fca(this);
        }
        return this;
    }

    @Override
    public final Object g(int i) {
        return b.get(i);
    }

    /**
     * An empty gm0 reads as "". A decoded value replaces the raw entry only when byteString.n() is
     * true, or for a byte[] when ffa.a_4.c(0, length, bytes) returns 0. After that, later reads of
     * that index return the stored String directly.
     */
    @Override
    public final Object get(int i) {
        Object obj;
        ArrayList arrayList = b;
        Object raw = arrayList.get(i);
        if (raw instanceof String) {
            obj = (String) raw;
        } else {
            Charset charset = jh4.a;
            if (raw instanceof gm0) {
                gm0 byteString = (gm0) raw;
                if (byteString.size() == 0) {
                    obj = "";
                } else {
                    obj = byteString.x(charset);
                }
                if (byteString.n()) {
                    arrayList.set(i, obj);
                }
            } else {
                byte[] bytes = (byte[]) raw;
                obj = new String(bytes, charset);
                int length = bytes.length;
                if (ffa.a_4.c(0, length, bytes) == 0) {
                    arrayList.set(i, obj);
                }
            }
        }
        return obj;
    }

    /**
     * Adds the gm0 entry as it is. Conversion happens on a later get.
     */
    @Override
    public final void j(gm0 byteString) {
        a();
        b.add(byteString);
        modCount++;
    }

    /**
     * Returns the removed entry decoded to a String in the same way as get, without storing
     * anything back.
     */
    @Override
    public final Object remove(int i) {
        a();
        Object remove = b.remove(i);
        modCount++;
        String str;
        Charset charset = jh4.a;
        if (remove instanceof String) {
            str = (String) remove;
        } else {
            if (remove instanceof gm0) {
                gm0 byteString = (gm0) remove;
                if (byteString.size() == 0) {
                    return "";
                }
                return byteString.x(charset);
            }
            str = new String((byte[]) remove, charset);
        }
        return str;
    }

    @Override
    public final Object set(int i, Object obj) {
        String str;
        // The new value must be a String, but the previous value may have been a gm0 or byte[]
        // entry and is decoded before being returned.
        String value = (String) obj;
        a();
        Object previous = b.set(i, value);
        Charset charset = jh4.a;
        if (previous instanceof String) {
            str = (String) previous;
        } else {
            if (previous instanceof gm0) {
                gm0 byteString = (gm0) previous;
                if (byteString.size() == 0) {
                    return "";
                }
                return byteString.x(charset);
            }
            str = new String((byte[]) previous, charset);
        }
        return str;
    }

    @Override
    public final int size() {
        return b.size();
    }
}
