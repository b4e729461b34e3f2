/*
 * Zero-argument lambda that builds the Room contacts database from the repository's context and
 * store name. It first calls ensureActive on the repository scope, so a cancelled scope throws
 * CancellationException and nothing is built.
 */
package app.core;

import de.rendavia.mobility.journeyoptions.contacts.model.ContactsDatabase;
import androidx.room.Room;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;

final class ContactsDatabaseLazy extends Lambda implements Function0 {
   public final ContactsRepository params;

   public ContactsDatabaseLazy(ContactsRepository params) {
      super(0);
      this.params = params;
   }

   @Override
   public final Object invoke() {
      ContactsRepository params = this.params;
      CoroutineScopeKt.ensureActive(params.scope);
      return Room.databaseBuilder(params.context, ContactsDatabase.class, params.storeName).build();
   }
}
