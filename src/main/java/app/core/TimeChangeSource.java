package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Clock for screens whose search time follows "now": while enabled it tells its listener the
 * current time at once and then at every full minute.
 */
public final class TimeChangeSource implements Runnable {
    public final Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean enabled;

    public TimeChangeSource(Listener listener) {
        this.listener = listener;
    }

    public final void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        handler.removeCallbacks(this);
        if (enabled)
            run();
    }

    @Override
    public final void run() {
        long now = AppEnvironment.instance.getServerTime();
        listener.onTimeChanged(now);
        handler.postDelayed(this, 60_000 - now % 60_000);
    }

    public interface Listener {
        void onTimeChanged(long time);
    }
}
