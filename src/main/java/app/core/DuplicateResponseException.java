/*
 * State error raised with a call. Its message embeds the call's string form, is fixed at
 * construction and is returned by getMessage.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DuplicateResponseException extends IllegalStateException {
   public final String message;

   public DuplicateResponseException(SendOutcome call) {
      Intrinsics.checkNotNullParameter(call, "call");
      this.message = "Response already received: " + call;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }
}
