/*
 * Lets a selector build a pipeline from a shared view of the upstream. For each subscriber it
 * creates a PublishSubject and passes it to the selector, then subscribes the downstream to the
 * returned source. Only after that does it subscribe the upstream, which feeds the subject.
 * InnerObserver forwards the selector's output and, as an AtomicReference, also holds the upstream
 * subscription. As a result, downstream disposal or the selected source terminating also cuts the
 * upstream.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class MapToSourceOperator<T, R> extends AbstractUpstreamObservable<T, R> {
    public final Function<? super Observable<T>, ? extends ObservableSource<R>> selector;

    public MapToSourceOperator(ObservableSource<T> upstreamSource, Function<? super Observable<T>, ? extends ObservableSource<R>> publishSelector) {
        super(upstreamSource);
        this.selector = publishSelector;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        io.reactivex.rxjava3.subjects.PublishSubject multicastSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
        ObservableSource selected;
        try {
            Object apply = ((Function) this.selector).apply(multicastSubject);
            Objects.requireNonNull(apply, "The selector returned a null ObservableSource");
            selected = (ObservableSource) apply;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(th);
            return;
        }
        InnerObserver innerObserver = new InnerObserver<>(observer);
        // The selected source subscribes before the upstream starts, so the observers the selector
        // attached to the subject are in place for the first item, which matters because a
        // PublishSubject does not replay.
        selected.subscribe(innerObserver);
        source.subscribe(new SourceObserver<>(multicastSubject, innerObserver));
    }

    public static final class InnerObserver<R> extends AtomicReference<Disposable> implements Observer<R>, Disposable {
        public Disposable upstream;
        public final Observer<? super R> downstream;

        public InnerObserver(Observer<? super R> observer) {
            this.downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable disposable2) {
            // validate rejects a second onSubscribe and disposes the extra disposable, keeping the
            // first as upstream.
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                // The downstream receives this observer as its Disposable, so its dispose reaches
                // both the selected source and the upstream.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(R r) {
            this.downstream.onNext(r);
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            // Reports only the selected source's subscription, not the upstream held in this
            // reference.
            return this.upstream.isDisposed();
        }

        @Override
        public final void onError(Throwable th) {
            // The upstream is cut before the terminal signal goes downstream, so the source stops
            // feeding the subject once the selected pipeline ends.
            DisposableHelper.dispose(this);
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            DisposableHelper.dispose(this);
            this.downstream.onComplete();
        }
    }

    public static final class SourceObserver<T> implements Observer<T> {
        public final io.reactivex.rxjava3.subjects.PublishSubject<T> subject;
        public final AtomicReference<Disposable> innerDisposable;

        public SourceObserver(io.reactivex.rxjava3.subjects.PublishSubject multicastSubject, InnerObserver innerObserver) {
            this.subject = multicastSubject;
            this.innerDisposable = innerObserver;
        }

        @Override
        public final void onSubscribe(Disposable disposable2) {
            // Stores the upstream disposable in the InnerObserver's reference; if that reference
            // is already set or disposed, the new disposable is disposed at once.
            DisposableHelper.setOnce(this.innerDisposable, disposable2);
        }

        @Override
        public final void onNext(T t) {
            // Every upstream signal goes to the subject, which multicasts it to whatever the
            // selector subscribed.
            this.subject.onNext(t);
        }

        @Override
        public final void onError(Throwable th) {
            this.subject.onError(th);
        }

        @Override
        public final void onComplete() {
            this.subject.onComplete();
        }
    }
}
