/*
 * Thread-local holder whose initial value is a new java.util.Random for each thread.
 */
package app.core;

import java.util.Random;

public final class ThreadLocalRandom extends ThreadLocal {
    @Override  // java.lang.ThreadLocal
    public final Object initialValue() {
        return new Random();
    }
}
