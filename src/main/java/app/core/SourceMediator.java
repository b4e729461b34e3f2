/*
 * LiveData that relays values from other LiveData sources to per-source callbacks while it has
 * active observers. onActive subscribes every registered Source forever and onInactive
 * unsubscribes each one. addSource subscribes a new source at once only when observers are already
 * active.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.util.Map;

public class SourceMediator<T> extends SettableLiveData<T> {
    public final SourceMap<LiveData<?>, Source<?>> mSources = new SourceMap<>();

    public static final class Source<V> implements ValueCallback3<V> {
        /**
         * Starts at -1 so that the first value seen is forwarded.
         */
        public int version = -1;
        public final LiveData<V> liveData;
        public final ValueCallback3<? super V> observer;

        public Source(LiveData<V> liveData, final ValueCallback3<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        public final void plug() {
            liveData.observeForever(this);
        }

        // Forwards a value only once per version of the source
        @Override
        public final void accept(V v) {
            // Re-subscribing in onActive makes the source deliver its current value again;
            // comparing versions drops that repeat when the source has not changed since.
            if (version != liveData.mVersion) {
                version = liveData.mVersion;
                observer.accept(v);
            }
        }
    }

    @Override
    public void onActive() {
        for (Map.Entry<LiveData<?>, Source<?>> source : mSources) {
            source.getValue().plug();
        }
    }

    @Override
    public void onInactive() {
        for (Map.Entry<LiveData<?>, Source<?>> source : mSources) {
            Source value = source.getValue();
            value.liveData.removeObserver(value);
        }
    }

    public final <S> void addSource(LiveData<S> source, ValueCallback3<? super S> onChanged) {
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        Source<S> e = new Source<>(source, onChanged);
        // putIfAbsent keeps the first registration. Adding the same source with the same callback
        // does nothing, while a different callback throws and leaves the map unchanged.
        Source<?> existing = mSources.putIfAbsent(source, e);
        if (existing != null && existing.observer != onChanged) {
            throw new IllegalArgumentException(
                    "This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        if (mActiveCount > 0) {
            e.plug();
        }
    }
}
