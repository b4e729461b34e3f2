package app.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * When source fails, subscribes to the source returned by resumeFunction and delivers its result
 * to the same downstream.
 */
public final class OnErrorResumeSingle<T> extends Observable2<T> {

  public final qm8<? extends T> source;

  public final Transformer5<? super Throwable, ? extends qm8<? extends T>> resumeFunction;

  public OnErrorResumeSingle(
      qm8<? extends T> source2,
      Transformer5<? super Throwable, ? extends qm8<? extends T>> nextFunction) {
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
  public static final class OnErrorResumeObserver<T> extends AtomicReference<Disposable2>
      implements ResultCallback17<T>, Disposable2 {

    public final ResultCallback17<? super T> downstream;

    public final Transformer5<? super Throwable, ? extends qm8<? extends T>> nextFunction;

    public OnErrorResumeObserver(
        ResultCallback17<? super T> actual,
        Transformer5<? super Throwable, ? extends qm8<? extends T>> nextFunction) {
      this.downstream = actual;
      this.nextFunction = nextFunction;
    }

    @Override
    public final void onError(Throwable value) {
      ResultCallback17<? super T> observer = this.downstream;
      qm8 singleSource2;
      try {
        Object apply = this.nextFunction.apply(value);
        // A null fallback counts as a failure of the function.
        Objects.requireNonNull(apply, "The nextFunction returned a null SingleSource.");

        singleSource2 = (qm8) apply;
      } catch (Throwable th) {
        CoroutineUtils.throwIfFatal(th);
        // The original error and the function's failure are reported together, and no fallback is
        // subscribed.
        jf1 compositeException = new jf1(value, th);
        observer.onError(compositeException);
        return;
      }
      // The fallback reports through a ForwardingSingleObserver that also holds this observer.
      singleSource2.a(new ForwardingSingleObserver<>(this, observer));
    }

    @Override
    public final void dispose() {
      kf2.a(this);
    }

    @Override
    public final void onSuccess(T value) {
      this.downstream.onSuccess(value);
    }

    @Override
    public final void onSubscribe(Disposable2 d) {
      // Downstream gets onSubscribe only when kf2.p accepts d.
      boolean success = kf2.p(this, d);
      if (success) {
        this.downstream.onSubscribe(this);
      }
    }

    @Override
    public final boolean isDisposed() {
      Disposable2 disposable = get();
      return kf2.b(disposable);
    }
  }
}
