/*
 * Completable that runs two sources in sequence. It subscribes to source, and only when source
 * completes does it subscribe to upstream, whose outcome is passed on. An error from source
 * reaches the downstream observer directly, and upstream is then never subscribed. SourceObserver
 * is both the first observer and the Disposable given downstream. Its own reference slot holds the
 * first source's disposable and is then switched to upstream's by DownstreamWrapper, so one
 * dispose call cancels whichever stage is running.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DelayedSubscribeOperator extends Completable
{
    public final CompletableSource upstream;
    public final CompletableSource source;
    
    public DelayedSubscribeOperator(CompletableSource source, CompletableSource upstream)
    {
        this.source = source;
        this.upstream = upstream;
    }
    
    @Override
    public final void
    subscribeActual(CompletableObserver observer)
    {
        // The observer carries upstream so it can subscribe to it after the first completion.
        SourceObserver sourceObserver = new SourceObserver(observer, this.upstream);
        this.source.subscribe(sourceObserver);
    }
    
    public static final class DownstreamWrapper implements CompletableObserver
    {
        /**
         * The SourceObserver's own slot, shared so that the second stage's disposable replaces the
         * first's.
         */
        public final AtomicReference<Disposable> resource;
        public final CompletableObserver downstream;
        
        public DownstreamWrapper(AtomicReference<Disposable> resource, CompletableObserver downstream)
        {
            this.resource = resource;
            this.downstream = downstream;
        }
        
        @Override
        public final void
        onError(Throwable ex)
        {
            this.downstream.onError(ex);
        }
        
        @Override
        public final void
        onComplete()
        {
            this.downstream.onComplete();
        }
        
        @Override
        public final void
        onSubscribe(Disposable disposable)
        {
            // replace swaps in the new disposable without disposing the completed first one; if
            // the slot was already disposed, the new one is disposed at once.
            DisposableHelper.replace(this.resource, disposable);
        }
    }
    
    public static final class SourceObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable
    {
        public final CompletableSource upstream;
        public final CompletableObserver downstream;
        
        public SourceObserver(CompletableObserver downstream, CompletableSource upstream)
        {
            this.downstream = downstream;
            this.upstream = upstream;
        }
        
        @Override
        public final void
        dispose()
        {
            DisposableHelper.dispose(this);
        }
        
        @Override
        public final boolean
        isDisposed()
        {
            return DisposableHelper.isDisposed(get());
        }
        
        @Override
        public final void
        onSubscribe(Disposable disposable)
        {
            // setOnce accepts only the first disposable, so downstream receives onSubscribe once,
            // with this object as its handle.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }
        
        @Override
        public final void
        onError(Throwable throwable)
        {
            this.downstream.onError(throwable);
        }
        
        @Override
        public final void
        onComplete()
        {
            // Subscribing to upstream here, on completion, is what delays it until the first
            // source finishes.
            DownstreamWrapper parent = new DownstreamWrapper(this, this.downstream);
            this.upstream.subscribe(parent);
        }
    }
}
