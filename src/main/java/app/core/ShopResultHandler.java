package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class ShopResultHandler {
   public static final String TAG;
   public CoDispatchers coDispatchers;
   public ItemRepository2 customerDataHandler;
   public MobileShopSession mobileShopSession;
   public tp1 scope;
   public TicketRepository4 tConnectRepository;

   static {
      new Companion();
      TAG = ShopResultHandler.class.getSimpleName();
   }

   /**
    * Fields are filled by injection. Each use below throws if its field is still null.
    */
   public ShopResultHandler(Context context) {
      ServiceLocator.from(context).inject(this);
   }

   /**
    * Only resultCode -1 (RESULT_OK) is handled. Request 1 stores a username and request 2 starts a
    * personal-data sync in scope; other request codes are ignored.
    */
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (resultCode == -1) {
         if (requestCode != 1) {
            if (requestCode == 2) {
               tp1 scope = this.scope;
               if (scope != null) {
                  f52.J(scope, null, null, new PersonalDataSyncJob(this, null), 3);
                  return;
               }

               vi4.l("scope");
               throw null;
            }
         } else {
            String username;
            validUsername: {
               if (data != null) {
                  username = data.getStringExtra("customerUsername");
               } else {
                  username = null;
               }

               if (username != null) {
                  if (TextUtils.isGraphic(username)) {
                     break validUsername;
                  }
               }

               // A missing, empty or blank username is dropped and the session is left untouched.
               return;
            }

            MobileShopSession session = this.mobileShopSession;
            if (session != null) {
               session.storeUsername(username);
               return;
            }

            vi4.l("mobileShopSession");
            throw null;
         }
      }

   }

   public static final class Companion {
   }
}
