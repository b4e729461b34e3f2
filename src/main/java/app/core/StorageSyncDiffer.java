/*
 * Compares key-value entries held on the server with those stored locally and produces the actions
 * that would bring the two sides together. The diff first flattens the server DTOs and the local
 * Storage records into StorageSyncItem values, each identified by storage name plus key. It then
 * walks the server items looking for a local match, and after that walks the local items that have
 * no server match. Each comparison yields at most one SyncAction, and an optional reference time
 * decides what happens to items present on only one side.
 */
package app.core;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StorageSyncDiffer {
    /**
     * Converts local epoch milliseconds into OffsetDateTime values. Because isBefore, isAfter and
     * isEqual compare instants, the choice of zone changes only the offset and never which action
     * is picked.
     */
    public final ZoneId zoneId;

    /**
     * One entry from either side. Matching uses name and key only; the diff then compares value
     * and updatedAt.
     */
    public static final class StorageSyncItem {
        public final String key;
        public final String name;
        public final OffsetDateTime updatedAt;
        public final String value;

        public StorageSyncItem(String name, String key, String value, OffsetDateTime offsetDateTime) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            this.name = name;
            this.key = key;
            this.value = value;
            this.updatedAt = offsetDateTime;
        }

        public final StorageEntry toRecord() {
            // Converts back to epoch milliseconds, so any precision finer than a millisecond in a
            // server timestamp is dropped.
            return new StorageEntry(this.key, this.value, this.updatedAt.toInstant().toEpochMilli());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StorageSyncItem)) {
                return false;
            }
            StorageSyncItem storageSyncItem = (StorageSyncItem) obj;
            if (!Intrinsics.areEqual(this.name, storageSyncItem.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.key, storageSyncItem.key)) {
                return false;
            }
            // Uses OffsetDateTime equality, which also compares the offset: 10:00Z and 12:00+02:00
            // are the same instant, yet two items holding them are unequal.
            return Intrinsics.areEqual(this.value, storageSyncItem.value) && Intrinsics.areEqual(this.updatedAt, storageSyncItem.updatedAt);
        }

        public int hashCode() {
            // Mixes in all four fields that equals compares.
            return this.updatedAt.hashCode()
                    + HashCodes.combineString(
                            this.value, HashCodes.combineString(this.key, this.name.hashCode() * 31, 31), 31);
        }

        public String toString() {
            return "StorageSyncItem(name="
                    + this.name
                    + ", key="
                    + this.key
                    + ", value="
                    + this.value
                    + ", updatedAt="
                    + this.updatedAt
                    + ")";
        }
    }

    /**
     * Each subclass wraps exactly one item and compares by that item. InsertIntoDatabase and
     * DeleteOnServer carry server items, while UpdateOnServer and DeleteInDatabase carry local
     * ones.
     */
    public static abstract class SyncAction {

        public static final class DeleteInDatabase extends SyncAction {
            public final StorageSyncItem item;

            public DeleteInDatabase(StorageSyncItem storageSyncItem) {
                this.item = storageSyncItem;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof DeleteInDatabase)
                        && Intrinsics.areEqual(this.item, ((DeleteInDatabase) obj).item);
            }

            public int hashCode() {
                return this.item.hashCode();
            }

            public String toString() {
                return "DeleteInDatabase(item=" + this.item + ")";
            }
        }

        public static final class DeleteOnServer extends SyncAction {
            public final StorageSyncItem item;

            public DeleteOnServer(StorageSyncItem storageSyncItem) {
                this.item = storageSyncItem;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof DeleteOnServer)
                        && Intrinsics.areEqual(this.item, ((DeleteOnServer) obj).item);
            }

            public int hashCode() {
                return this.item.hashCode();
            }

            public String toString() {
                return "DeleteOnServer(item=" + this.item + ")";
            }
        }

        public static final class InsertIntoDatabase extends SyncAction {
            public final StorageSyncItem item;

            public InsertIntoDatabase(StorageSyncItem storageSyncItem) {
                this.item = storageSyncItem;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof InsertIntoDatabase)
                        && Intrinsics.areEqual(this.item, ((InsertIntoDatabase) obj).item);
            }

            public int hashCode() {
                return this.item.hashCode();
            }

            public String toString() {
                return "InsertIntoDatabase(item=" + this.item + ")";
            }
        }

        public static final class UpdateOnServer extends SyncAction {
            public final StorageSyncItem item;

            public UpdateOnServer(StorageSyncItem storageSyncItem) {
                this.item = storageSyncItem;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof UpdateOnServer)
                        && Intrinsics.areEqual(this.item, ((UpdateOnServer) obj).item);
            }

            public int hashCode() {
                return this.item.hashCode();
            }

            public String toString() {
                return "UpdateOnServer(item=" + this.item + ")";
            }
        }
    }

    public StorageSyncDiffer(ZoneId zoneId2) {
        super();
        this.zoneId = zoneId2;
    }

    // Returns the first item with the given name and key, or null.
    public static StorageSyncItem findMatch(String name, String key, ArrayList mutableList) {
        Object obj;
        // Scans linearly and returns the first hit, so the cost of the diff grows with the server
        // count times the local count.
        Iterator it = mutableList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            StorageSyncItem storageSyncItem = (StorageSyncItem) obj;
            if (Intrinsics.areEqual(storageSyncItem.name, name) && Intrinsics.areEqual(storageSyncItem.key, key)) {
                break;
            }
        }
        return (StorageSyncItem) obj;
    }

    /**
     * Here list holds StorageResponseDto values, list2 holds Storage records, and offsetDateTime
     * is the reference time or null. A null reference time means every one-sided item is copied to
     * the other side. The server-driven actions come first, in server order, followed by the
     * local-only ones in local order.
     */
    public final StorageSyncResult diff(List list, ArrayList list2, OffsetDateTime offsetDateTime) {
        Intrinsics.checkNotNullParameter(list, "serverList");
        ArrayList mutableList = new ArrayList();
        // Server items keep DTO order and then entry order, and every entry is added, duplicates
        // included.
        for (StorageResponseDto storageResponseDto : (List<StorageResponseDto>) list) {
            ArrayList mutableList2 = new ArrayList();
            Iterator<StorageResponseEntryDto> it = storageResponseDto.getEntries().iterator();
            while (it.hasNext()) {
                StorageResponseEntryDto next = it.next();
                // Each timestamp must be an ISO date-time with an offset; any other text throws
                // DateTimeParseException and aborts the whole diff.
                OffsetDateTime parse =
                        OffsetDateTime.parse(next.getUpdatedAt(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                String name = storageResponseDto.getName();
                String key = next.getKey();
                String value = next.getValue();
                Intrinsics.checkNotNull(parse);
                mutableList2.add(new StorageSyncItem(name, key, value, parse));
            }
            mutableList.addAll(mutableList2);
        }
        ArrayList serverItems = mutableList;
        ArrayList mutableList3 = new ArrayList();
        // Each StorageEntry of each Storage record becomes one local StorageSyncItem.
        for (Storage storage : (ArrayList<Storage>) list2) {
            ArrayList mutableList4 = new ArrayList();
            for (StorageEntry storageEntry : storage.getStorageItems()) {
                Date date = new Date(storageEntry.getUpdatedAt());
                if (date != null) {
                    // The epoch milliseconds become an instant and then an OffsetDateTime in the
                    // configured zone.
                    OffsetDateTime offsetDateTime2 = date.toInstant().atZone(this.zoneId).toOffsetDateTime();
                    String name2 = storage.getName();
                    // A null storage name, key or value throws here; it is not skipped.
                    Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                    String key2 = storageEntry.getKey();
                    Intrinsics.checkNotNullExpressionValue(key2, "getKey(...)");
                    String value2 = storageEntry.getValue();
                    Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                    Intrinsics.checkNotNull(offsetDateTime2);
                    mutableList4.add(new StorageSyncItem(name2, key2, value2, offsetDateTime2));
                }
            }
            mutableList3.addAll(mutableList4);
        }
        ArrayList mutableList5 = new ArrayList();
        ArrayList localItems = mutableList3;
        Intrinsics.checkNotNullParameter(serverItems, "serverList");
        Intrinsics.checkNotNullParameter(localItems, "localList");
        Iterator it2 = serverItems.iterator();
        while (true) {
            Iterator serverIterator = it2;
            if (!serverIterator.hasNext()) {
                break;
            }
            StorageSyncItem storageSyncItem = (StorageSyncItem) serverIterator.next();
            // Only the first local item with the same name and key is compared. Two server entries
            // sharing a name and key are each compared against that same local item.
            StorageSyncItem match = findMatch(storageSyncItem.name, storageSyncItem.key, localItems);
            OffsetDateTime updatedAt = storageSyncItem.updatedAt;
            SyncAction syncAction = null;
            // When there is no local copy and no reference time, the server item is inserted
            // locally. With a reference time, a newer server item is inserted, an older one is
            // deleted on the server, and one exactly at the reference instant yields no action.
            // With reference 10:00Z, a server item at 11:00Z is inserted and one at 09:00Z is
            // deleted on the server.
            if (match == null) {
                if (offsetDateTime != null) {
                    if (updatedAt.isAfter(offsetDateTime)) {
                        syncAction = new SyncAction.InsertIntoDatabase(storageSyncItem);
                    } else if (updatedAt.isBefore(offsetDateTime)) {
                        syncAction = new SyncAction.DeleteOnServer(storageSyncItem);
                    }
                } else {
                    syncAction = new SyncAction.InsertIntoDatabase(storageSyncItem);
                }
            } else if (Intrinsics.areEqual(match.value, storageSyncItem.value)) {
                // Same value but a different timestamp takes the server copy. Because isEqual
                // compares instants, the same instant in another offset does not land here.
                if (!match.updatedAt.isEqual(updatedAt)) {
                    syncAction = new SyncAction.InsertIntoDatabase(storageSyncItem);
                }
            } else if (match.updatedAt.isBefore(updatedAt)) {
                // When the values differ, the newer side wins. A local copy at 08:00 against a
                // server copy at 09:00 becomes InsertIntoDatabase of the server item, and the
                // reverse becomes UpdateOnServer of the local item. Equal instants with different
                // values give no action.
                syncAction = new SyncAction.InsertIntoDatabase(storageSyncItem);
            } else if (match.updatedAt.isAfter(updatedAt)) {
                syncAction = new SyncAction.UpdateOnServer(match);
            }
            if (syncAction != null) {
                mutableList5.add(syncAction);
            }
        }
        Iterator it3 = localItems.iterator();
        while (true) {
            Iterator localIterator = it3;
            if (!localIterator.hasNext()) {
                break;
            }
            StorageSyncItem storageSyncItem2 = (StorageSyncItem) localIterator.next();
            // Local items with a server match were already handled in the first loop, so only
            // local-only items reach the checks below.
            if (findMatch(storageSyncItem2.name, storageSyncItem2.key, serverItems) == null) {
                OffsetDateTime updatedAt2 = storageSyncItem2.updatedAt;
                SyncAction obj;
                // Mirrors the server-only case: with no reference time, or when the local item is
                // newer, it is pushed to the server; an older one is deleted locally, and one
                // exactly at the reference instant is left alone. With reference 10:00Z, a local
                // item at 11:00Z becomes UpdateOnServer and one at 09:00Z becomes
                // DeleteInDatabase.
                if (offsetDateTime != null) {
                    if (updatedAt2.isAfter(offsetDateTime)) {
                        obj = new SyncAction.UpdateOnServer(storageSyncItem2);
                    } else {
                        if (updatedAt2.isBefore(offsetDateTime)) {
                            obj = new SyncAction.DeleteInDatabase(storageSyncItem2);
                        } else {
                            obj = null;
                        }
                    }
                } else {
                    obj = new SyncAction.UpdateOnServer(storageSyncItem2);
                }
                if (obj != null) {
                    mutableList5.add(obj);
                }
            }
        }
        ArrayList results = mutableList5;
        // The list is empty when no comparison yields an action, which includes the case where
        // both inputs are empty.
        return new StorageSyncResult(results);
    }

    /**
     * Wraps the ordered action list. Equality and hash follow the list, so two results are equal
     * only when they hold equal actions in the same order.
     */
    public static final class StorageSyncResult {
        public final List<SyncAction> results;

        public StorageSyncResult(ArrayList list) {
            Intrinsics.checkNotNullParameter(list, "results");
            this.results = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof StorageSyncResult)
                    && Intrinsics.areEqual(this.results, ((StorageSyncResult) obj).results);
        }

        public int hashCode() {
            return this.results.hashCode();
        }

        public String toString() {
            return "StorageSyncResult(results=" + this.results + ")";
        }
    }
}
