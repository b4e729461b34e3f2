/*
 * Builds a Single that subscribes its source through an OnErrorResumeObserver. A success passes
 * straight to downstream. On error, the resume function maps the throwable to a fallback
 * SingleSource, which is subscribed with a ResumeSingleObserver reporting to the same downstream.
 * If the function throws or returns null, downstream gets a CompositeException holding the
 * original error and the new one. The observer keeps the current upstream Disposable in its own
 * AtomicReference, so dispose and isDisposed act on that.
 */
package app.core;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.observers.ResumeSingleObserver;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class OnErrorResumeSingle<T> extends Single<T> {

  public final SingleSource<? extends T> source;

  public final Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction;

  public OnErrorResumeSingle(
      SingleSource<? extends T> source2,
      Function<? super Throwable, ? extends SingleSource<? extends T>> nextFunction) {
    this.source = source2;
    this.resumeFunction = nextFunction;
  }

  @Override
  public final void subscribeActual(SingleObserver<? super T> observer) {
    // A new observer is created per subscription, so separate subscribers share only the resume
    // function.
    OnErrorResumeObserver onErrorNextObserver = new OnErrorResumeObserver<>(observer, this.resumeFunction);
    this.source.subscribe(onErrorNextObserver);
  }

  public static final class OnErrorResumeObserver<T> extends AtomicReference<Disposable>
      implements SingleObserver<T>, Disposable {

    public final SingleObserver<? super T> downstream;

    public final Function<? super Throwable, ? extends SingleSource<? extends T>> nextFunction;

    public OnErrorResumeObserver(
        SingleObserver<? super T> actual,
        Function<? super Throwable, ? extends SingleSource<? extends T>> nextFunction) {
      this.downstream = actual;
      this.nextFunction = nextFunction;
    }

    @Override
    public final void onError(Throwable value) {
      SingleObserver<? super T> observer = this.downstream;
      SingleSource singleSource2;
      try {
        // Example: the source fails with an IOException and the function returns Single.just(5),
        // so downstream then receives onSuccess(5).
        Object apply = this.nextFunction.apply(value);
        // A null result throws NullPointerException here, and the catch turns it into a
        // CompositeException.
        Objects.requireNonNull(apply, "The nextFunction returned a null SingleSource.");

        singleSource2 = (SingleSource) apply;
      } catch (Throwable th) {
        // Fatal errors such as VirtualMachineError are rethrown instead of wrapped. Other errors
        // reach downstream together with the original error.
        Exceptions.throwIfFatal(th);
        CompositeException compositeException = new CompositeException(value, th);
        observer.onError(compositeException);
        return;
      }
      // The fallback reports through a ResumeSingleObserver that also holds this observer.
      singleSource2.subscribe(new ResumeSingleObserver<>(this, observer));
    }

    @Override
    public final void dispose() {
      // Disposes whatever this reference holds. That is the source's Disposable, or the fallback's
      // after a resume, because ResumeSingleObserver replaces it on subscribe.
      DisposableHelper.dispose(this);
    }

    @Override
    public final void onSuccess(T value) {
      this.downstream.onSuccess(value);
    }

    @Override
    public final void onSubscribe(Disposable d) {
      // Downstream gets onSubscribe only when DisposableHelper.p accepts d.
      boolean success = DisposableHelper.setOnce(this, d);
      if (success) {
        // Downstream receives this observer rather than d, so its dispose calls still work after
        // the reference switches to the fallback.
        this.downstream.onSubscribe(this);
      }
    }

    @Override
    public final boolean isDisposed() {
      Disposable disposable = get();
      return DisposableHelper.isDisposed(disposable);
    }
  }
}
