/*
 * Holds the suspended state of a coroutine so that a suspending call can resume. callContext,
 * engine and result keep values across the suspension, and label records where to resume.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "io.ktor.client.engine.HttpClientEngine$DefaultImpls",
   f = "HttpClientEngine.kt",
   l = {91, 100},
   m = "executeWithinCallContext"
)
public final class ExecuteWithinCallContextContinuation extends ContinuationImpl {
   public a44 callContext;
   public int label;
   public d24 engine;
   public Object result;

   // Not meant to be called; always throws.
   public ExecuteWithinCallContextContinuation() {
      super(null);
      throw null;
   }

   public ExecuteWithinCallContextContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set before re-entering, and this continuation is passed back into
      // d24.a.a so that the call resumes with the stored result.
      this.label |= Integer.MIN_VALUE;
      return d24.a.a(null, null, this);
   }
}
