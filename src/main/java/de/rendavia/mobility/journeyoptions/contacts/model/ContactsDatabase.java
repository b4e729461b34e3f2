/*
 * Defines an abstract Room database whose only member returns the contact queries.
 */
package de.rendavia.mobility.journeyoptions.contacts.model;

import app.core.ContactQueries;
import androidx.room.RoomDatabase;

public abstract class ContactsDatabase extends RoomDatabase {

    public abstract ContactQueries contactDao();
}
