/*
 * Groups two callbacks: a listener filter and an index-selection listener.
 */
package app.core;

public class ListenerHolder {

    public interface Filter {
        boolean accept(IndexListener listener);
    }

    public interface IndexListener {
        void onIndexSelected(int i);
    }
}
