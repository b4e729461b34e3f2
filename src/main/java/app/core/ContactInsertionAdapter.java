/*
 * Binds one ContactEntity to the six placeholders of a Room INSERT into journeyoptions_contact.
 * Gender and date of birth go through the ContactDao's converters. Room takes the statement text
 * from createQuery and calls bind for each entity. Indexes 1 to 6 follow the column order id,
 * gender, firstName, lastName, dateOfBirth, hasBahnCard.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

class ContactInsertionAdapter extends EntityInsertionAdapter<ContactEntity> {
    public final ContactDao converters;

    public ContactInsertionAdapter(ContactDao contactDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.converters = contactDao;
        // The check comes after super(roomDatabase) because Java requires the super call first.
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a conflicting row fails the statement instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `journeyoptions_contact` (`id`,`gender`,`firstName`,`lastName`,`dateOfBirth`,`hasBahnCard`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ContactEntity entity) {
        Long id = entity.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        Gender gender = entity.gender;
        if (gender == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ContactDao.genderToString(this.converters, gender));
        }
        String firstName = entity.firstName;
        if (firstName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, firstName);
        }
        String lastName = entity.lastName;
        if (lastName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, lastName);
        }
        LocalDate dateOfBirth = entity.dateOfBirth;
        // The converter is called even for a null date, and a null result binds NULL.
        Long epochDay = this.converters.__dateConverter.toEpochDay(dateOfBirth);
        if (epochDay == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, epochDay);
        }
        Boolean hasBahnCard = entity.hasBahnCard;
        if (hasBahnCard == null) {
            statement.bindNull(6);
        } else {
            // The Boolean is stored as an integer: true binds 1, false 0, null NULL.
            statement.bindLong(6, hasBahnCard.booleanValue() ? 1L : 0L);
        }
    }
}
