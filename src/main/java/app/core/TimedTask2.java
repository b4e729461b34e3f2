/*
 * Runnable base that holds a time in milliseconds and a Ticker; the no-argument constructor uses 0
 * and Tickers.DEFAULT.
 */
package app.core;

public abstract class TimedTask2 implements Runnable {
    public Ticker scheduler;
    public long timeMillis;

    public TimedTask2() {
        this(0L, Tickers.DEFAULT);
    }

    public TimedTask2(long j, Ticker ticker) {
        this.timeMillis = j;
        this.scheduler = ticker;
    }
}
