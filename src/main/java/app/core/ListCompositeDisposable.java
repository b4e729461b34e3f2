/*
 * Tracks disposables in a lazily created list and disposes all of them at once, after which it
 * stays disposed. The volatile disposed flag is read without locking for a fast answer and checked
 * again under this object's monitor before the list changes, so add, delete and dispose agree on
 * one final state. Items added after disposal are disposed at once instead of stored.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * A disposable container that holds onto multiple other disposables in a linked list.
 */
public final class ListCompositeDisposable implements Disposable, DisposableContainer {

    @Override
    public final boolean add(Disposable disposable) {
        // The first check skips the lock once disposed, and the second, under the lock, catches a
        // dispose that raced with this call.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList clQueue = this.disposables;
                    if (clQueue == null) {
                        clQueue = new LinkedList<>();
                        this.disposables = clQueue;
                    }
                    clQueue.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is disposed: the new item is disposed right away, and
        // false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");

        if (this.disposed) {
            return false;
        }

        synchronized (this) {
            if (this.disposed) {
                return false;
            }

            LinkedList clQueue = this.disposables;
            // A null list means nothing was ever added; LinkedList.remove drops only the first
            // matching entry, so an item added twice needs two deletes.
            return (clQueue != null && clQueue.remove(disposable));
        }
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            List clQueue;
            synchronized (this) {
                if (this.disposed) {
                    return;
                } else {
                    // The list is detached under the lock but disposed outside it, so item
                    // callbacks never run while this monitor is held, and a second dispose returns
                    // at once.
                    this.disposed = true;
                    clQueue = this.disposables;
                    this.disposables = null;
                }
            }
            if (clQueue != null) {
                ArrayList arrayList = null;
                // Every item is disposed even when earlier ones throw, and their errors are
                // gathered for after the loop.
                for (Disposable disposable : (List<Disposable>) clQueue) {
                    try {
                        disposable.dispose();
                    } catch (Throwable th) {
                        ErrorUtils.throwIfFatal(th);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(th);
                    }
                }
                if (arrayList != null) {
                    // One failure is rethrown through ExceptionHelper.wrapOrThrow, and two or more
                    // are combined in a CompositeException.
                    if (arrayList.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
                    }
                    throw new CompositeException(arrayList);
                }
                return;
            }
            return;
        }
    }

    /**
     * Disposes only when delete found the item. Any Disposable implementation is accepted.
     */
    @Override
    public final boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Created on first add and set to null by dispose; read and written only under this object's
     * monitor.
     */
    public LinkedList disposables;
    public volatile boolean disposed;

}
