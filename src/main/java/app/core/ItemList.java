package app.core;

import java.util.List;

/**
 * Extends the raw List type, so elements are untyped Objects.
 */
public interface ItemList extends List {
    ItemList copy();

    Object getItem(int index);

    void registerObserver(androidx.datastore.preferences.protobuf.ByteString dataObserver);

    List<?> toList();
}
