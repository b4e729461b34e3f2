/*
 * Builds a Single that subscribes to every source at once and passes on only the first success or
 * error, disposing all the others. Sources come from the array, or from the iterable when the
 * array is null. That iterable is copied into a growing array before anything is subscribed. A
 * shared AtomicBoolean picks the single winner, and a shared CompositeDisposable holds each
 * source's upstream so the winner, or a downstream dispose, can cancel the rest.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class AmbPublisher<T> extends Single<T> {
  /**
   * When this is null, subscribeActual copies sourcesIterable instead; the constructor shown
   * always sets it and leaves the iterable null.
   */
  public final SingleSource<? extends T>[] sources;
  public final Iterable<? extends SingleSource<? extends T>> sourcesIterable;

  public AmbPublisher(SingleSource[] sources) {
    this.sources = sources;
    this.sourcesIterable = null;
  }

  @Override
  public final void subscribeActual(SingleObserver<? super T> observer) {
    SingleSource[] sources = this.sources;
    int count;
    if (sources == null) {
      // Starts with room for 8 sources and grows as the iterable yields more.
      sources = new SingleSource[8];

      int index;
      try {
        index = 0;

        SingleSource current;
        SingleSource[] target;
        for(Iterator iterator = this.sourcesIterable.iterator(); iterator.hasNext(); sources = target) {
          SingleSource source = (SingleSource)iterator.next();
          // A null element fails the whole subscription before any source is subscribed.
          if (source == null) {
            EmptyDisposable.error(new NullPointerException("One of the sources is null"), observer);
            return;
          }

          current = source;
          target = sources;
          if (index == sources.length) {
            // Grows by a quarter each time it fills, so 8 slots become 10, then 12, then 15.
            target = new SingleSource[(index >> 2) + index];
            System.arraycopy(sources, 0, target, 0, index);
            current = source;
          }

          target[index] = current;
          ++index;
        }
      } catch (Throwable e) {
        // Fatal JVM errors are rethrown; any other failure from iterating is sent to the observer
        // as an error.
        Exceptions.throwIfFatal(e);
        EmptyDisposable.error(e, observer);
        return;
      }

      count = index;
    } else {
      count = sources.length;
    }

    // One flag and one composite are shared by every AmbSubscriber, so whichever source signals
    // first wins.
    AtomicBoolean won = new AtomicBoolean();
    CompositeDisposable disposables = new CompositeDisposable();
    // The observer gets the composite before any source is subscribed, so it can cancel
    // everything, including sources that signal synchronously during the loop.
    observer.onSubscribe(disposables);

    for(int i = 0; i < count; ++i) {
      SingleSource source = sources[i];
      // Stops subscribing once a source has already won or the downstream has disposed.
      if (disposables.isDisposed()) {
        return;
      }

      if (source == null) {
        // Disposes the sources already subscribed, then reports the null as the result unless
        // another source has already won.
        disposables.dispose();
        NullPointerException error = new NullPointerException("One of the sources is null");
        if (won.compareAndSet(false, true)) {
          observer.onError(error);
        } else {
          RxJavaPlugins.onError(error);
        }
        break;
      }

      source.subscribe(new AmbPublisher.AmbSubscriber<>(observer, disposables, won));
    }

  }

  /**
   * Observer given to each source; it adds its upstream to the shared composite, and the first one
   * to set the shared flag sends its terminal signal downstream. Later errors go to the global
   * RxJava error handler and later successes are dropped.
   */
  public static final class AmbSubscriber<T> implements SingleObserver<T> {
    public final CompositeDisposable disposables;
    public final AtomicBoolean won;
    public final SingleObserver<? super T> downstream;
    public Disposable upstream;

    public AmbSubscriber(SingleObserver<? super T> downstream, CompositeDisposable disposables, AtomicBoolean won) {
      this.downstream = downstream;
      this.disposables = disposables;
      this.won = won;
    }

    @Override
    public final void onError(Throwable error) {
      if (this.won.compareAndSet(false, true)) {
        // Removing its own upstream first keeps the dispose below from cancelling the source that
        // is delivering the result.
        this.disposables.remove(this.upstream);
        this.disposables.dispose();
        this.downstream.onError(error);
      } else {
        RxJavaPlugins.onError(error);
      }

    }

    @Override
    public final void onSuccess(T value) {
      if (this.won.compareAndSet(false, true)) {
        this.disposables.remove(this.upstream);
        this.disposables.dispose();
        this.downstream.onSuccess(value);
      }

    }

    @Override
    public final void onSubscribe(Disposable upstream) {
      this.upstream = upstream;
      this.disposables.add(upstream);
    }
  }
}
