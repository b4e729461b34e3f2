/*
 * Counter view that shows elapsed time: refresh stores either a fixed value or the milliseconds
 * since startTime, and getCounterValue formats the stored value, so the display changes only after
 * refresh. It never reports expiry.
 */
package app.core;

import android.content.Context;

public class ElapsedTimeCounter extends CounterTextView {
    public long fixedValue;
    public long rawCounterValue;
    public long startTime;

    public ElapsedTimeCounter(Context context, SchemataSpec schemata) {
        super(context, schemata);
    }

    @Override
    public String getCounterValue() {
        return CounterTextView.formatDuration(getCurrentSchema(), this.rawCounterValue);
    }

    @Override
    public long getRawCounterValue() {
        return this.rawCounterValue;
    }

    @Override
    public final boolean isExpired() {
        return false;
    }

    @Override
    public final void refresh() {
        long j = this.fixedValue;
        // Any value of 0 or more is shown as is, and -1 or below switches to live mode. Example:
        // startTime 1000 and current time 4000 give 3000. The field starts at 0, so a live counter
        // needs fixedValue set negative.
        if (j > -1) {
            this.rawCounterValue = j;
        } else {
            this.rawCounterValue = System.currentTimeMillis() - this.startTime;
        }
    }

    public ElapsedTimeCounter(Context context, SchemataSpec schemata, Renderer attributes) {
        super(context, schemata, attributes);
    }
}
