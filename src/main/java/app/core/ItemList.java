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

    /**
     * One row of the list; clicking the row performs its action.
     */
    final class ListItem {
        public final Action action;

        public ListItem(Action action) {
            this.action = action;
        }

        public interface Action {
            void perform();
        }
    }
}
