/*
 * Room insertion adapter for ResourceEntity rows, writing with INSERT OR REPLACE so a row that
 * conflicts on a key replaces the stored one.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ResourceInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Indices 1 to 6 follow the column list in createQuery; size is the one numeric column and is
     * bound as a long.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ResourceEntity resourceEntity = (ResourceEntity) entity;
        statement.bindString(1, resourceEntity.identifier);
        statement.bindString(2, resourceEntity.hash);
        statement.bindString(3, resourceEntity.mimeType);
        statement.bindLong(4, resourceEntity.size);
        statement.bindString(5, resourceEntity.url);
        statement.bindString(6, resourceEntity.resourceHash);
    }

    public ResourceInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `resource` (`identifier`,`hash`,`mime_type`,`size`,`url`,`resource_hash`) VALUES (?,?,?,?,?,?)";
    }
}
