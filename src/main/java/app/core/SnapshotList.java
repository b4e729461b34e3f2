/*
 * List that adds snapshot access, copying, indexed item lookup and registration of a ByteString
 * observer.
 */
package app.core;

import java.util.List;
import androidx.datastore.preferences.protobuf.ByteString;

public interface SnapshotList extends List {
    List<?> getSnapshot();

    SnapshotList copy();

    Object getItem(int index);

    void addObserver(ByteString listener);
}
