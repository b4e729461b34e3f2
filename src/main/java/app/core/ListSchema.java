/*
 * Provides two strategies for the list fields of a message object, each field addressed by a long
 * offset. Reads go through vca.c.i, and every replacement list is written back to the field with
 * vca.p. mutableListAt returns a list the caller can append to, and mergeList appends another
 * message's list onto this one. clearList acts on the stored list according to its runtime type.
 * LazyStringListSchema casts every list to kh4.d, while GenericListSchema dispatches on the
 * runtime class of the stored list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.eb7;
import app.core.gca;
import app.core.kh4;
import app.core.vca;
import app.core.w55;
import app.core.z55;

public abstract class ListSchema {

    public abstract List mutableListAt(long offset, Object message);

    public abstract void mergeList(long offset, Object msg, Object otherMsg);

    public abstract void clearList(long offset, Object message);

    public static final class LazyStringListSchema extends ListSchema {

        @Override
        public final List mutableListAt(long offset, Object message) {
            kh4.d immutableList = (kh4.d) vca.c.i(offset, message);

            // When h() is false, the list is replaced by c(newSize) and the field is pointed at
            // the result. The requested size doubles and starts at 10 for an empty list, so a list
            // of 4 asks for 8.
            if (!immutableList.h()) {
                int size = immutableList.size();
                int newSize = size == 0 ? 10 : size * 2;
                immutableList = immutableList.c(newSize);
                vca.p(offset, message, immutableList);
            }

            return immutableList;
        }

        @Override
        public final void mergeList(long offset, Object msg, Object otherMsg) {
            var iAccessor = vca.c;
            kh4.d mine = (kh4.d) iAccessor.i(offset, msg);
            List other = (kh4.d) iAccessor.i(offset, otherMsg);
            int sizeA = mine.size();
            int sizeB = other.size();
            // Elements are copied only when both sides hold some. Otherwise the field keeps mine
            // if it has elements, else it receives the other message's list object itself, not a
            // copy. Example: sizes 2 and 3 with h() false give c(5) and then five elements.
            if (sizeA > 0 && sizeB > 0) {
                if (!mine.h()) {
                    mine = mine.c(sizeB + sizeA);
                }
                mine.addAll(other);
            }
            vca.p(offset, msg, sizeA > 0 ? mine : other);
        }

        @Override
        public final void clearList(long offset, Object message) {
            kh4.d immutableList = (kh4.d) vca.c.i(offset, message);
            immutableList.b();
        }
    }

    public static final class GenericListSchema extends ListSchema {

        @Override
        public final List mutableListAt(long offset, Object message) {
            return ensureMutableList(10, offset, message);
        }

        @Override
        public final void mergeList(long offset, Object msg, Object otherMsg) {
            List other = (List) vca.c.i(offset, otherMsg);
            // Passing other.size() as the spare room sizes any copy that ensureMutableList makes
            // so it can hold the elements of both lists.
            List mine = ensureMutableList(other.size(), offset, msg);
            int sizeA = mine.size();
            int sizeB = other.size();

            if (sizeA > 0 && sizeB > 0) {
                mine.addAll(other);
            }

            // As in the lazy schema, an empty mine leaves the field pointing at the other
            // message's own list object.
            vca.p(offset, msg, sizeA > 0 ? mine : other);
        }

        @Override
        public final void clearList(long offset, Object message) {
            List immutableList = (List) vca.c.i(offset, message);
            // A z55 list is replaced by its f() result. An unmodifiable wrapper is left as it is,
            // and a kh4.d that is also an eb7 is left in the field, getting b() only when h() is
            // true.
            if (immutableList instanceof z55) {
                immutableList = ((z55) immutableList).f();
            }
            else {
                Class<?> listType = immutableList.getClass();
                if (unmodifiableListClass.isAssignableFrom(listType)) {
                    return;
                }
                if (immutableList instanceof eb7 mutableList) {
                    if (mutableList instanceof kh4.d pbIMList) {
                        if (pbIMList.h()) {
                            pbIMList.b();
                        }
                        return;
                    }
                    // else fall-through. Otherwise the normal unmodifiableList will do.
                }
                // Any other list, including an eb7 that is not a kh4.d, is wrapped here, so later
                // writes through the field throw UnsupportedOperationException.
                immutableList = Collections.unmodifiableList(immutableList);
            }
            vca.p(offset, message, immutableList);
        }

        /**
         * Returns a list that is reachable from the field, with minSize as the requested spare
         * room; each newly made list is stored back before it is returned. Example: a non-empty
         * unmodifiable list of 3 with minSize 10 is copied into an ArrayList with capacity 13.
         */
        public static List ensureMutableList(int minSize, long offset, Object message) {
            List current = (List) vca.c.i(offset, message);
            if (current.isEmpty()) {
                // An empty list is swapped for a fresh one of capacity minSize: w55 for a z55,
                // c(minSize) for a kh4.d that is also an eb7, and otherwise an ArrayList.
                if (current instanceof z55) {
                    current = new w55(minSize);
                    vca.p(offset, message, current);
                }
                else if (current instanceof eb7 && current instanceof kh4.d pbIMList) {
                    current = pbIMList.c(minSize);
                    vca.p(offset, message, current);
                    return current;
                }
                else {
                    current = new ArrayList<>(minSize);
                    vca.p(offset, message, current);
                }
            }
            else {
                Class<?> listType = current.getClass();
                if (unmodifiableListClass.isAssignableFrom(listType)) {
                    ArrayList newList = new ArrayList<>(current.size() + minSize);
                    newList.addAll(current);
                    vca.p(offset, message, newList);
                    current = newList;
                }
                else if (current instanceof gca) {
                    w55 lazyList = new w55(current.size() + minSize);
                    lazyList.addAll((gca) current);
                    vca.p(offset, message, lazyList);
                    current = lazyList;
                }
                else if (current instanceof eb7 mutableList) {
                    if (mutableList instanceof kh4.d pbIMList) {
                        if (!pbIMList.h()) {
                            current = pbIMList.c(current.size() + minSize);
                            vca.p(offset, message, current);
                            return current;
                        }
                    }
                }
            }
            return current;
        }

        /**
         * Runtime class of a wrapped empty list. A list of this class or a subclass is copied by
         * ensureMutableList and left untouched by clearList.
         */
        public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();
    }

    public static final LazyStringListSchema lazySchema = new LazyStringListSchema();

    public static final GenericListSchema genericSchema = new GenericListSchema();
}
