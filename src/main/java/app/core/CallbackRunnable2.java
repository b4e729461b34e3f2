/*
 * Runnable that forwards a pair of progress numbers to the MapRepository's load listener, when one
 * is still reachable.
 */
package app.core;

import java.lang.ref.Reference;

public final class CallbackRunnable2 implements Runnable {
    public final MapRepository repository;
    public final int first;
    public final int second;

    public CallbackRunnable2(MapRepository mapRepository, int first, int second) {
        this.repository = mapRepository;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        MapRepository mapRepository = this.repository;
        // listenerRef is a Reference, so both a missing reference and an already cleared listener
        // end quietly with no call.
        Reference reference = mapRepository.listenerRef;
        MapRepository.LoadListener listener = null;
        if (reference != null) {
            listener = (MapRepository.LoadListener) reference.get();
        }
        if (listener != null) {
            listener.onProgressUpdate(this.first, this.second);
        }
    }
}
