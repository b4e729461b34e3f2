/*
 * Zero-argument function that, on each invoke, reads the owner repository's storeHolder value,
 * treats it as a ContactsDatabase and returns its contactDao().
 */
package app.core;

import de.rendavia.mobility.journeyoptions.contacts.model.ContactsDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContactsDatabaseProvider extends Lambda implements Function0 {
    public final ContactsRepository owner;

    public ContactsDatabaseProvider(final ContactsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((ContactsDatabase) this.owner.storeHolder.getValue()).contactDao();
    }
}
