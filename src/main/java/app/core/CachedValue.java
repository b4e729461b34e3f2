/*
 * Produces values on demand, optionally memoized. resolve checks the cache held by callback before
 * calling the subclass's create, and stores each new value under a copy of its key; getValue
 * resolves a freshly made key. A static queue, Handler and Runnable form a shared pipeline:
 * message 2 makes the handler start the runner on a lazily created cached thread pool, and the
 * runner takes one entry from the queue under its lock.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CachedValue<T>
{

    public static final ArrayDeque QUEUE = new ArrayDeque<>();
    public static final ResultHandler HANDLER = new ResultHandler();
    public static final QueueRunner RUNNER = new QueueRunner();
    /**
     * Created on first need in handleMessage and reused afterwards.
     */
    public static ExecutorService executor;
    /**
     * When null, resolve skips caching and calls create on every call.
     */
    public ValueCacheHolder<? super T> callback;

    public CachedValue()
    {
    }

    public abstract T create(Copyable<T> key);

    public abstract Copyable<T> newKey();

    // Looks the key up in the cache first; new values are stored under a copy of the key
    public final Object resolve(Copyable<T> key)
    {
        ValueCacheHolder<? super T> holder = callback;
        if (holder != null)
        {
            ValueCache cache = holder.cache;
            // A null from the cache counts as a miss, so a null value is recreated on every call.
            Object cached = cache.get(key);
            if (cached != null)
            {
                return cached;
            }
            // Copied before create runs, so the stored key reflects the key as it was before
            // create received it.
            Copyable<T> keyCopy = key.copy();
            T created = create(key);
            cache.put(keyCopy, created);
            return created;
        }
        return create(key);
    }

    public final T getValue()
    {
        return (T) resolve(newKey());
    }

    public static final class PendingResult<T, TAG>
    {
        public T result;
    }

    public static final class ResultHandler extends Handler
    {
        @Override
        public final void handleMessage(Message message)
        {
            int what = message.what;
            if (what == 1)
            {
                ((PendingResult) message.obj).getClass();
                throw null;
            }
            if (what == 2)
            {
                ArrayDeque queue = CachedValue.QUEUE;
                if (CachedValue.QUEUE.size() > 0)
                {
                    ArrayDeque pending = CachedValue.QUEUE;
                    ExecutorService executor = CachedValue.executor;
                    if (executor == null)
                    {
                        executor = Executors.newCachedThreadPool();
                        CachedValue.executor = executor;
                    }
                    executor.execute(CachedValue.RUNNER);
                }
            }
        }
    }

    public static final class QueueRunner implements Runnable
    {
        @Override
        public final void run()
        {
            ArrayDeque queue = CachedValue.QUEUE;
            PendingResult next;
            // QUEUE is static and reached from pool threads, so poll happens under its lock.
            synchronized (queue)
            {
                next = (PendingResult) queue.poll();
            }
            if (next != null)
            {
                next.getClass();
                throw null;
            }
            // With the queue empty, posts message 2 so the handler checks the queue again.
            CachedValue.HANDLER.sendEmptyMessage(2);
        }
    }
}
