package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import de.rendavia.xixo.sdk.exceptions.MissingPermissionsException;

import java.time.Instant;

/**
 * Three deferred jobs chosen by kind. The payload must be the type that kind casts to, or run
 * throws ClassCastException.
 */
public final class DeferredAction implements y5 {
   public final int kind;
   public final Object payload;

   public DeferredAction(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (kind) {
         // Coarse is checked before fine, so a missing coarse grant is reported first. With both
         // granted, nothing else happens.
         case 0: {
            Context context = (Context) payload;
            if (context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
               throw new MissingPermissionsException("android.permission.ACCESS_COARSE_LOCATION");
            }

            if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
               throw new MissingPermissionsException("android.permission.ACCESS_FINE_LOCATION");
            }
         }
         break;
         case 1:
            ((PendingOperation) payload).execute();
            break;
         default:
            // Any other kind deletes the authenticated user's check-ins older than 24 hours before
            // now.
            CheckInRepository repository = (CheckInRepository) payload;
            int version = CheckInRepository.version;
            vi4.f(repository, "this$0");
            String userId = repository.authService.getAuthenticatedUserId();
            vi4.e(userId, "getAuthenticatedUserId(...)");
            // one day in milliseconds
            Instant cutoff = repository.timeProvider.now().minusMillis(86400000L);
            vi4.c(cutoff);
            repository.dao.deleteOlderThan(userId, cutoff);
            break;
      }
   }
}
