/*
 * Barcode source for tickets whose Aztec code is already present as raw bytes: it accepts only the
 * Nop key and returns the stored bytes wrapped in a successful resource.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class AztecBarcodeEncoder implements ExtendedMarker3, BarcodeLoader {
   @Override
   public Object handleKey(TicketKey key, Continuation<? super ExtendedMarker3> completion) {
      // Any other key is rejected with IllegalArgumentException instead of being ignored.
      if (!(key instanceof TicketKey.Nop)) {
         String message = "Expected key Nop, but got " + key + ".";
         throw new IllegalArgumentException(message.toString());
      }
      return this;

   }

   @Override
   public Flow<Resource<byte[]>> loadBarcode(TicketKey key, AztecCode.Raw aztec) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(aztec, "");
      Resource.Success success = new Resource.Success<>(aztec.getData());
      return (Flow<Resource<byte[]>>) (Flow) new ValueEmitter(success);
   }

}
