/*
 * Holds the Context given at construction and nothing else.
 */
package app.core;

public final class ConnectivityObserver {
    public final android.content.Context context;

    public ConnectivityObserver(android.content.Context context) {
        this.context = context;
    }
}
