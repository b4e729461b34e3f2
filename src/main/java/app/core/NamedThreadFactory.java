package app.core;

import java.util.concurrent.ThreadFactory;

// Creates threads with a fixed name at maximum priority.
 public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

     @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        // Every thread gets the same name, so threads from one factory cannot be told apart by
        // name.
        Thread thread = new Thread(r, this.name);
        // Daemon status is inherited from the creating thread.
        thread.setPriority(Thread.MAX_PRIORITY);

        return thread;
    }
}
