/*
 * Provider that merges elements from single-element providers and from collection providers into
 * one unmodifiable set, built anew on each get. Builder creates each provider list with the given
 * capacity, or uses an empty list when that count is zero.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class ListBuilder<T> implements Provider {
    public static final int NO_CAPACITY;
    public final List<Provider<T>> singleProviders;
    public final List<Provider<Collection<T>>> collectionProviders;

    static {
        NO_CAPACITY = 0;
        InstanceFactory.create(Collections.emptySet());
    }

    public static final class Builder<T> {
        public final List<Provider<T>> singleProviders;
        public final List<Provider<Collection<T>>> collectionProviders;

        public Builder(int i, int i2) {
            this.singleProviders = i == 0 ? Collections.emptyList() : new ArrayList<>(i);
            this.collectionProviders = i2 == 0 ? Collections.emptyList() : new ArrayList<>(i2);
        }

        public final ListBuilder<T> build() {
            return new ListBuilder<>(this.singleProviders, this.collectionProviders);
        }
    }

    public ListBuilder(List<Provider<T>> list, List<Provider<Collection<T>>> list2) {
        this.singleProviders = list;
        this.collectionProviders = list2;
    }

    public static <T> Builder<T> builder(int i, int i2) {
        return new Builder<>(i, i2);
    }

    @Override
    public final Object get() {
        int size = this.singleProviders.size();
        List<Provider<Collection<T>>> list = this.collectionProviders;
        // Collections are fetched before the set is created, so the total element count is known
        // up front for sizing.
        ArrayList arrayList = new ArrayList(list.size());
        int size2 = list.size();
        int i = 0;
        for (int i2 = 0; i2 < size2; i2++) {
            Collection<T> collection = list.get(i2).get();
            size += collection.size();
            arrayList.add(collection);
        }
        // The capacity avoids rehashing at load factor 0.75. Below 3 it is size + 1, up to 2^30 it
        // is size / 0.75 + 1, and beyond that it is Integer.MAX_VALUE; for example, 12 elements
        // give 17.
        HashSet hashSet = new HashSet(size < 3 ? size + 1 : size < 1073741824 ? (int) ((size / 0.75f) + 1.0f) : Integer.MAX_VALUE);
        List<Provider<T>> list2 = this.singleProviders;
        int size3 = list2.size();
        for (int i3 = 0; i3 < size3; i3++) {
            T t = list2.get(i3).get();
            // getClass makes a null element throw NullPointerException instead of entering the
            // set.
            t.getClass();
            hashSet.add(t);
        }
        int size4 = arrayList.size();
        while (i < size4) {
            for (Object t2 : (Collection) arrayList.get(i)) {
                t2.getClass();
                hashSet.add(t2);
            }
            i++;
        }
        // Equal elements from different providers collapse into one entry, and the returned view
        // rejects modification.
        return Collections.unmodifiableSet(hashSet);
    }
}
