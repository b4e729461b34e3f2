/*
 * Lazily obtains a class loader from a thread named GmsDynamite that lives in a dynamiteLoader
 * thread group under the main thread's group. getClassLoader caches the loader in classLoader and
 * otherwise calls loadClassLoader. loadClassLoader caches the thread in mainThread and gets it
 * from findDynamiteThread, which creates the group and the thread only when its search finds none.
 * All three methods are static synchronized on this class, and findDynamiteThread also locks
 * Void.class.
 */
package app.core;

import android.os.Looper;

public final class DynamiteClassLoaderHolder {
    /**
     * Cached GmsDynamite thread; once set it is never cleared, so later calls reuse it even after
     * it has stopped.
     */
    public static volatile Thread mainThread;
    /**
     * A null result from loadClassLoader leaves this field null, so the next getClassLoader call
     * tries again; only non-null loaders end the retries.
     */
    public static volatile ClassLoader classLoader;

    // Finds the "GmsDynamite" thread in the "dynamiteLoader" group, starting one if none exists.
    public static synchronized Thread findDynamiteThread() {
        ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (threadGroup == null) {
            // The main looper thread's group is null once that thread has terminated, and then no
            // thread is found or made.
            return null;
        }
        synchronized (Void.class) {
            Thread thread = null;
            try {
                // The array is sized from activeGroupCount, which is an estimate; enumerate
                // recurses into subgroups, and groups beyond the array's length are dropped.
                int activeGroupCount = threadGroup.activeGroupCount();
                ThreadGroup[] threadGroupArr = new ThreadGroup[activeGroupCount];
                threadGroup.enumerate(threadGroupArr);
                ThreadGroup threadGroup2 = null;
                int i = 0;
                while (true) {
                    if (i >= activeGroupCount) {
                        break;
                    }
                    ThreadGroup threadGroup3 = threadGroupArr[i];
                    if ("dynamiteLoader".equals(threadGroup3.getName())) {
                        threadGroup2 = threadGroup3;
                        break;
                    }
                    i++;
                }
                if (threadGroup2 == null) {
                    threadGroup2 = new ThreadGroup(threadGroup, "dynamiteLoader");
                }
                int activeCount = threadGroup2.activeCount();
                Thread[] threadArr = new Thread[activeCount];
                threadGroup2.enumerate(threadArr);
                int i2 = 0;
                while (true) {
                    if (i2 >= activeCount) {
                        break;
                    }
                    Thread thread2 = threadArr[i2];
                    if ("GmsDynamite".equals(thread2.getName())) {
                        thread = thread2;
                        break;
                    }
                    i2++;
                }
                if (thread == null) {
                    thread = new IdleThread(threadGroup2, "GmsDynamite");
                    // A freshly created thread therefore yields a null loader from
                    // loadClassLoader.
                    thread.setContextClassLoader(null);
                    thread.start();
                }
            } catch (SecurityException e) {
                // On SecurityException the result is whatever had been reached: null if the
                // failure came before a thread was found or created.
                e.getMessage();
                return thread;
            }
            return thread;
        }
    }

    public static synchronized ClassLoader getClassLoader() {
        ClassLoader classLoader2;
        synchronized (DynamiteClassLoaderHolder.class) {
            if (classLoader == null) {
                classLoader = loadClassLoader();
            }
            classLoader2 = classLoader;
        }
        return classLoader2;
    }

    public static synchronized ClassLoader loadClassLoader() {
        ClassLoader contextClassLoader;
        synchronized (DynamiteClassLoaderHolder.class) {
            if (mainThread == null) {
                mainThread = findDynamiteThread();
                if (mainThread == null) {
                    return null;
                }
            }
            synchronized (mainThread) {
                try {
                    contextClassLoader = mainThread.getContextClassLoader();
                } catch (SecurityException e) {
                    e.getMessage();
                    return null;
                }
            }
            return contextClassLoader;
        }
    }
}
