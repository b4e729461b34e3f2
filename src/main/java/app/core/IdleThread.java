package app.core;

public final class IdleThread extends Thread {
    public IdleThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        // Parks the thread at the lowest priority until it is interrupted.
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
