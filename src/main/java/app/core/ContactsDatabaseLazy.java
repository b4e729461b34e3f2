package app.core;

import de.rendavia.mobility.journeyoptions.contacts.model.ContactsDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContactsDatabaseLazy extends Lambda implements Function0 {
   public final ContactsDatabaseParams params;

   public ContactsDatabaseLazy(ContactsDatabaseParams params) {
      super(0);
      this.params = params;
   }

   @Override
   public final Object invoke() {
      ContactsDatabaseParams params = this.params;
      ScopeChecks.ensureActive(params.scope);
      return (ContactsDatabase) DatabaseFactory.builder(params.context, ContactsDatabase.class, params.storeName).build();
   }
}
