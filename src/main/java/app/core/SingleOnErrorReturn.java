/*
 * A Single operator that turns an upstream error into a success value. Subscribing wraps the
 * downstream observer in an ErrorObserver, which passes subscriptions and successes through
 * unchanged. On error the value comes from errorMapper when one is set, otherwise from
 * defaultValue, and a null value is reported as an error.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class SingleOnErrorReturn<T> extends SingleBase<T> {
  public final ValueSource<? extends T> source;
  public final Transformer<? super Throwable, ? extends T> errorMapper;
  public final T defaultValue;

  public SingleOnErrorReturn(ValueSource<? extends T> source, Transformer<? super Throwable, ? extends T> mapper, T t) {
    this.source = source;
    this.errorMapper = mapper;
    this.defaultValue = t;
  }

  @Override
  public final void subscribeActual(ResultObserver<? super T> observer) {
    this.source.subscribe(new ErrorObserver(observer));
  }

  public final class ErrorObserver implements ResultObserver<T> {
    public final ResultObserver<? super T> downstream;

    public ErrorObserver(ResultObserver<? super T> observer) {
      this.downstream = observer;
    }

    @Override
    public final void onError(Throwable th) {
      Object obj;
      // errorMapper takes priority; defaultValue is read only when the mapper is null.
      if (SingleOnErrorReturn.this.errorMapper != null) {
        try {
          obj = SingleOnErrorReturn.this.errorMapper.apply(th);
        } catch (Throwable th2) {
          // Fatal throwables from the mapper are rethrown; any other is sent downstream together
          // with the original error in one CombinedException.
          Exceptions.throwIfFatal(th2);
          this.downstream.onError(new CombinedException(th, th2));
          return;
        }
      } else {
        obj = (Object) SingleOnErrorReturn.this.defaultValue;
      }
      // A null result, whether from the mapper or from an unset default, becomes a
      // NullPointerException whose cause is the original error, so the downstream never receives a
      // null success.
      if (obj == null) {
        NullPointerException nullPointerException = new NullPointerException("Value supplied was null");
        nullPointerException.initCause(th);
        this.downstream.onError(nullPointerException);
        return;
      }
      T t = (T) obj;
      this.downstream.onSuccess((T) t);
    }

    @Override
    public final void onSubscribe(Disposer disposer) {
      this.downstream.onSubscribe(disposer);
    }

    @Override
    public final void onSuccess(T t) {
      this.downstream.onSuccess(t);
    }
  }
}
