/*
 * Creates call adapters for methods whose return type is Call<T>. get rejects other raw types,
 * takes T from the type argument and picks the callback executor. The executor is dropped when the
 * method carries SkipCallbackExecutor. ExecutorCallbackCall wraps a delegate Call so that enqueue
 * results are handed to that executor instead of the thread the delegate reports on. Every other
 * operation goes straight to the delegate.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import okhttp3.Request;

public final class ExecutorCallAdapterFactory extends CallAdapter2.Factory {
  @Nullable
  public final Executor callbackExecutor;
  
  public ExecutorCallAdapterFactory(@Nullable Executor callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }
  
  @Override
  @Nullable
  public final CallAdapter2 get(Type returnType, Annotation[] annotations) {
    // Only the raw Call type is accepted; for any other return type this factory offers no
    // adapter.
    if (Types.getRawType(returnType) != Call.class)
      return null; 
    if (returnType instanceof ParameterizedType) {
      // For Call<Foo> or Call<? extends Foo> the upper bound of the first type argument, Foo,
      // becomes the response type.
      Type responseType = Types.getParameterUpperBound(0, (ParameterizedType)returnType);
      // A null executor is passed when the annotation is present, so that method opts out of the
      // executor hop.
      Executor executor = Types.isAnnotationPresent(annotations, SkipCallbackExecutor.class) ? null : this.callbackExecutor;
      return new ExecutorCallAdapter(responseType, executor);
    } 
    // Reached for a raw Call with no type argument.
    throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
  }
  
  /**
   * Forwards cancel, clone, execute, request and i directly to the delegate. Only enqueue uses
   * callbackExecutor.
   */
  public static final class ExecutorCallbackCall<T> implements Call<T> {
    public final Executor callbackExecutor;
    
    public final Call<T> delegate;
    
    public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
      this.callbackExecutor = callbackExecutor;
      this.delegate = delegate;
    }
    
    @Override
    public final void cancel() {
      this.delegate.cancel();
    }
    
    @Override
    public final Call<T> clone() {
      // The clone is wrapped with the same executor, so cloned calls keep dispatching callbacks
      // the same way.
      Call<T> call = this.delegate.clone();
      return new ExecutorCallbackCall<T>(this.callbackExecutor, call);
    }
    
    @Override
    public final Response<T> execute() throws IOException {
      // Synchronous execution bypasses callbackExecutor entirely; only enqueue uses it.
      return this.delegate.execute();
    }
    
    @Override
    public final boolean i() {
      return this.delegate.i();
    }
    
    @Override
    public final Request request() {
      return this.delegate.request();
    }
    
    @Override
    public final void enqueue(final Callback<T> callback) {
      // The wrapper re-posts each outcome as a Runnable onto callbackExecutor. Inside it, this is
      // the anonymous callback, and that is what each runnable receives together with the caller's
      // callback and the result.
      Callback<T> callback1 = new Callback<T>() {
          @Override
          public final void onFailure(Call<T> call, Throwable t) {
            ExecutorCallbackCall.this.callbackExecutor.execute(new FailureRunnable(this, callback, t, 3));
          }
          
          @Override
          public final void onResponse(Call<T> call, Response<T> response) {
            ExecutorCallbackCall.this.callbackExecutor.execute(new ResponseRunnable(this, callback, response, 1));
          }
        };
      // Only the wrapper is given to the delegate. The caller's callback is never invoked directly
      // from the delegate's thread.
      this.delegate.enqueue(callback1);
    }
  }
}
