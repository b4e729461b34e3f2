/*
 * Handles activity results using collaborators that the service locator injects in the
 * constructor. A RESULT_OK for request code 1 stores the returned customerUsername in
 * MobileShopSession. A RESULT_OK for request code 2 launches PersonalDataSyncJob in the injected
 * coroutine scope. Any other code or result does nothing.
 */
package app.core;
import de.rendavia.mticket.utils.CoDispatchers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShopResultHandler {
   public static final String TAG;
   public CoDispatchers coDispatchers;
   public ItemRepository2 customerDataHandler;
   public MobileShopSession mobileShopSession;
   public CoroutineScope scope;
   public TicketRepository4 tConnectRepository;

   static {
      new Companion();
      TAG = ShopResultHandler.class.getSimpleName();
   }

   public ShopResultHandler(Context context) {
      // inject fills the public fields here; the uninitialized-property errors below fire if a
      // field is still null.
      ServiceLocator.get(context).inject(this);
   }

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Results other than RESULT_OK are ignored, whatever the request code.
      if (resultCode == Activity.RESULT_OK) {
         if (requestCode != 1) {
            if (requestCode == 2) {
               CoroutineScope scope = this.scope;
               if (scope != null) {
                  // Launched with an empty extra context and default start; this method returns
                  // without waiting for the job.
                  kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PersonalDataSyncJob(this));
                  return;
               }

               Intrinsics.throwUninitializedPropertyAccessException("scope");
               throw null;
            }
         } else {
            String username;
            // The labelled block returns early with nothing stored when there is no intent, no
            // customerUsername extra, or a username with no graphic character, such as "  ".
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

               return;
            }

            MobileShopSession session = this.mobileShopSession;
            if (session != null) {
               // Reached only with a username that contains at least one graphic character.
               session.storeUsername(username);
               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("mobileShopSession");
            throw null;
         }
      }

   }

   public static final class Companion {
   }
}
