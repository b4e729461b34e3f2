package app.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * When source fails, subscribes to the source returned by resumeFunction and delivers its result
 * to the same downstream.
 */
public final class OnErrorResumeSingle<T> extends Observable2<T> {

  public final SingleSource<? extends T> source;

  public final Transformer5<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction;

  public OnErrorResumeSingle(
      SingleSource<? extends T> source2,
      Transformer5<? super Throwable, ? extends SingleSource<? extends T>> nextFunction) {
    this.source = source2;
    this.resumeFunction = nextFunction;
  }

  @Override
  public final void subscribeActual(ResultCallback17<? super T> observer) {
    OnErrorResumeObserver onErrorNextObserver = new OnErrorResumeObserver<>(observer, this.resumeFunction);
    this.source.a(onErrorNextObserver);
  }

  /**
   * The observer itself is the disposable given to downstream. Its reference holds the current
   * upstream disposable.
   */
  public static final class OnErrorResumeObserver<T> extends AtomicReference<Disposable>
      implements ResultCallback17<T>, Disposable {

    public final ResultCallback17<? super T> downstream;

    public final Transformer5<? super Throwable, ? extends SingleSource<? extends T>> nextFunction;

    public OnErrorResumeObserver(
        ResultCallback17<? super T> actual,
        Transformer5<? super Throwable, ? extends SingleSource<? extends T>> nextFunction) {
      this.downstream = actual;
      this.nextFunction = nextFunction;
    }

    @Override
    public final void onError(Throwable value) {
      ResultCallback17<? super T> observer = this.downstream;
      SingleSource singleSource2;
      try {
        Object apply = this.nextFunction.apply(value);
        // A null fallback counts as a failure of the function.
        Objects.requireNonNull(apply, "The nextFunction returned a null SingleSource.");

        singleSource2 = (SingleSource) apply;
      } catch (Throwable th) {
        Exceptions.throwIfFatal(th);
        // The original error and the function's failure are reported together, and no fallback is
        // subscribed.
        CompositeException compositeException = new CompositeException(value, th);
        observer.onError(compositeException);
        return;
      }
      // The fallback reports through a ForwardingSingleObserver that also holds this observer.
      singleSource2.a(new ForwardingSingleObserver<>(this, observer));
    }

    @Override
    public final void dispose() {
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
