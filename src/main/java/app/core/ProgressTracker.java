package app.core;

import java.util.ArrayList;

/**
 * Progress of the resource download. Once started, every change is pushed to the listeners;
 * values set before the start reach them when it starts.
 */
public final class ProgressTracker {
    public ArrayList<Listener> listeners = new ArrayList<>();
    public boolean indeterminate = true;
    public int max;
    public int progress;
    public boolean started;
    public boolean finished;

    /**
     * Shows the progress somewhere, a dialog or a notification.
     */
    public interface Listener {
        void setIndeterminate(boolean indeterminate);

        void setProgress(int progress);

        void setMax(int max);

        /**
         * The values set before are complete and can be shown.
         */
        void update();

        /**
         * The progress is no longer shown by this listener.
         */
        void onDestroy();
    }

    /**
     * A listener added after the start gets the current values at once.
     */
    public final void addProgressListener(Listener listener) {
        this.listeners.add(listener);
        if (this.started) {
            listener.setIndeterminate(this.indeterminate);
            listener.setProgress(this.progress);
            listener.setMax(this.max);
            listener.update();
        }
    }

    public final void refresh(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (this.started) {
            for (Listener listener : this.listeners) {
                listener.setIndeterminate(indeterminate);
            }
        }
    }

    /**
     * The download is over: back to no progress, shown as indeterminate.
     */
    public final void reset() {
        this.finished = true;
        this.indeterminate = true;
        this.progress = 0;
        this.max = 0;
        if (this.started) {
            for (Listener listener : this.listeners) {
                listener.setIndeterminate(true);
                listener.setProgress(0);
                listener.setMax(0);
            }
        }
    }
}
