/*
 * Holds a pending callback, a lock object, a callback list and a ready flag. The constructor
 * ignores both of its arguments.
 */
package app.core;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingResultQueue {
    public Function0<Unit> pending;
    public final Object lock = new Object();
    public final ArrayList callbacks = new ArrayList();
    public boolean ready;

    public PendingResultQueue(ComponentActivity.e executor, ReportCallback callback) {
    }
}
