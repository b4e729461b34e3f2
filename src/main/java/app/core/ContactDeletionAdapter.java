/*
 * A Room adapter that deletes journeyoptions_contact rows by primary key: createQuery supplies a
 * statement with one placeholder, and bind fills it with the entity's id.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactDeletionAdapter extends EntityDeletionOrUpdateAdapter<ContactEntity> {
    public ContactDeletionAdapter(ContactDao contactDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `journeyoptions_contact` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ContactEntity entity) {
        Long id = entity.id;
        // A null id binds SQL NULL, and id = NULL matches no row, so deleting a contact that has
        // no id removes nothing.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }
}
