/*
 * One Rx Action class whose body is chosen by kind, with payload cast to the type that kind
 * expects. Kind 0 checks location permissions on a Context, and kind 1 asks an UploadService to
 * schedule an upload. Any other kind writes a cutoff one day before now for the authenticated user
 * through the repository's DAO. A payload of the wrong type for its kind fails with a
 * ClassCastException when run.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import de.rendavia.xixo.sdk.exceptions.MissingPermissionsException;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements io.reactivex.rxjava3.functions.Action {
   public final int kind;
   public final Object payload;

   public DeferredAction(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            Context context = (Context) payload;
            // Coarse is checked before fine, so when both are missing the exception names the
            // coarse permission; when both are granted the action finishes without effect.
            if (context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
               throw new MissingPermissionsException("android.permission.ACCESS_COARSE_LOCATION");
            }

            if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
               throw new MissingPermissionsException("android.permission.ACCESS_FINE_LOCATION");
            }
         }
         break;
         case 1:
            ((UploadService) payload).scheduleUpload();
            break;
         default:
            CheckInRepository repository = (CheckInRepository) payload;
            int version = CheckInRepository.version;
            Intrinsics.checkNotNullParameter(repository, "this$0");
            String userId = repository.authService.getId();
            Intrinsics.checkNotNullExpressionValue(userId, "getAuthenticatedUserId(...)");
            // one day in milliseconds
            Instant cutoff = repository.timeProvider.now().minusMillis(86400000L);
            Intrinsics.checkNotNull(cutoff);
            repository.dao.updateTimestamp(userId, cutoff);
            break;
      }
   }
}
