/*
 * Holds a list of items, an invalidation listener and a lock object.
 */
package app.core;

import java.util.ArrayList;

public final class ComputeState<T> {
    public Invalidatable listener;

    public final ArrayList<T> items = new ArrayList<>();
    public Object lock = new Object();
}
