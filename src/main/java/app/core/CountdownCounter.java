/*
 * Counter view that shows the time left until endTimeMillis, formatted by the shared duration
 * helper in CounterTextView.
 */
package app.core;

import android.content.Context;

public class CountdownCounter extends CounterTextView {
    public long remainingMillis;
    public long endTimeMillis;

    public CountdownCounter(Context context, SchemataSpec schemataSpec) {
        super(context, schemataSpec);
    }

    @Override
    public String getCounterValue() {
        return CounterTextView.formatDuration(getCurrentSchema(), this.remainingMillis);
    }

    @Override
    public long getRawCounterValue() {
        return this.remainingMillis;
    }

    @Override
    public final boolean isExpired() {
        // Reads the clock directly, so expiry does not depend on refresh having been called.
        return this.endTimeMillis <= System.currentTimeMillis();
    }

    @Override
    public final void refresh() {
        // Clamps at zero: with endTimeMillis 1500 ms ahead it stores 1500, and once the end has
        // passed it stores 0.
        this.remainingMillis = Math.max(0L, this.endTimeMillis - System.currentTimeMillis());
    }

    public CountdownCounter(Context context, SchemataSpec schemataSpec, Renderer viewState) {
        super(context, schemataSpec, viewState);
    }
}
