/*
 * Binds a contact entity into a Room UPDATE statement that rewrites every column of the
 * journeyoptions_contact row with a matching id. bind fills the seven placeholders in order: id,
 * gender, first name, last name, birth date, card flag, and then the id again for the WHERE
 * clause. A null field becomes SQL NULL. Gender is converted through ContactDao, the birth date is
 * stored as an epoch-day long, and the boolean is stored as 0 or 1.
 */
package app.core;

import de.rendavia.mobility.journeyoptions.contacts.model.ContactsDatabase;

import java.time.LocalDate;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final ContactDao converters;

    public ContactUpdateAdapter(ContactDao contactDao, ContactsDatabase contactsDatabase) {
        super(contactsDatabase);
        this.converters = contactDao;
        Intrinsics.checkNotNullParameter(contactsDatabase, "database");
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement on a constraint violation. The last placeholder is the
        // WHERE id, which is bound from the same entity id as the first placeholder.
        return "UPDATE OR ABORT `journeyoptions_contact` SET `id` = ?,`gender` = ?,`firstName` = ?,`lastName` = ?,`dateOfBirth` = ?,`hasBahnCard` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        ContactEntity entity = (ContactEntity) entityObj;
        Long id = entity.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        ContactDao converters = this.converters;
        Gender gender = entity.gender;
        if (gender == null) {
            statement.bindNull(2);
        } else {
            // Gender is stored as the string that ContactDao.genderToString returns for it.
            statement.bindString(2, ContactDao.genderToString(converters, gender));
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
        // getClass() throws NullPointerException if __dateConverter is null.
        converters.__dateConverter.getClass();
        Integer hasBahnCardValue = null;
        LocalDate dateOfBirth = entity.dateOfBirth;
        Long epochDay;
        if (dateOfBirth != null) {
            // The epoch day counts days from the epoch. For example, a date ten days after it
            // binds as 10, and earlier dates bind as negative numbers.
            epochDay = dateOfBirth.toEpochDay();
        } else {
            epochDay = null;
        }
        if (epochDay == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, epochDay);
        }
        Boolean hasBahnCard = entity.hasBahnCard;
        if (hasBahnCard != null) {
            // true becomes 1 and false becomes 0. A null flag leaves hasBahnCardValue null, so
            // column 6 gets SQL NULL.
            hasBahnCardValue = hasBahnCard.booleanValue() ? 1 : 0;
        }
        if (hasBahnCardValue == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, hasBahnCardValue.intValue());
        }
        // A null id binds NULL here, and the clause id = NULL matches no row, so nothing is
        // updated.
        Long whereId = entity.id;
        if (whereId == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, whereId);
        }
    }
}
