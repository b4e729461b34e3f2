/*
 * Keeps one rz2 per thread: the first getCurrent call on a thread creates a te0 bound to that
 * thread, and later calls return the same object.
 */
package app.core;

public final class ThreadLocalHolder {

    public static final ThreadLocal<rz2> threadLocal = new ThreadLocal<>();

    public static rz2 getCurrent() {
        rz2 value = threadLocal.get();
        if (value == null) {
            rz2 newValue = new te0(Thread.currentThread());
            threadLocal.set(newValue);
            return newValue;
        }
        return value;
    }

}
