/*
 * Continuation object that keeps a suspended call's locals in fields (plugin, request, URLs,
 * response, text, redirect flag), so the call can resume where it left off. The DebugMetadata
 * annotation records the Kotlin source location this state belongs to. invokeSuspend stores the
 * resumed result, sets the top bit of label and re-enters the call with this object as its
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "io.ktor.client.plugins.HttpRedirect$Plugin", f = "HttpRedirect.kt", l = 113, m = "handleCall")
public final class HandleCallContinuation extends ContinuationImpl {
  public t34.b savedPlugin;
  public PipelineContext2 plugin;
  public ConfigBuilder2 callContext;
  public ApiConfig request;
  public Ref.ObjectRef originalUrl;
  public Ref.ObjectRef location;
  public uaa response;
  public String text;
  public Ref.ObjectRef redirectUrl;
  public boolean hasRedirected;
  public Object result;
  /**
   * Tracks the resume point; bit 31 is set on each resumption through invokeSuspend.
   */
  public int label;
  public final t34.b pluginConfig;

  public HandleCallContinuation(t34.b pluginConfig, kotlin.coroutines.Continuation<? super HandleCallContinuation> handleCall) {
    super((kotlin.coroutines.Continuation) handleCall);
    this.pluginConfig = pluginConfig;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= -2147483648;
    return ((t34.b) null).c(this.pluginConfig, null, null, null, false, null, this);
  }
}
