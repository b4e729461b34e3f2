/*
 * Text view that shows a counter supplied by subclasses and updates it once a second. A Handler
 * reposts blinkTask, which refreshes the value, sets the text, optionally flips visibility and
 * stops once isExpired is true. The Handler exists only while the window has focus: toggleBlink
 * creates it and drops it, and attach and detach restart or cancel the pending tick.
 * getCurrentSchema picks a format string by numeric threshold, and an optional Renderer draws over
 * the text.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class CounterTextView extends AppCompatTextView {
    public boolean blinking = false;
    public final String defaultSchema;
    public boolean focused = false;
    /**
     * Holds the schemata keys parsed to Long and sorted ascending; the list is raw-typed but holds
     * only Long values.
     */
    public ArrayList orderedKeys;
    public final Map<String, String> schemata;
    public final Runnable blinkTask;
    public Renderer renderer;
    public Handler updateHandler;

    public CounterTextView(Context context, SchemataSpec schemataSpec) {
        super(context);

        this.renderer = null;
        this.defaultSchema = schemataSpec.getSchemataDefault();
        this.schemata = schemataSpec.getSchemata();
        Map<String, String> schemata = this.schemata;
        // A null schemata map leaves orderedKeys null, so getCurrentSchema then always returns the
        // default schema.
        if (schemata != null) {
            this.orderedKeys = new ArrayList<>(schemata.size());
            Iterator<String> it = schemata.keySet().iterator();
            while (it.hasNext()) {
                // Keys that are not whole numbers are logged and skipped, so their schema can
                // never be picked by threshold.
                try {
                    this.orderedKeys.add(Long.valueOf(it.next()));
                } catch (NumberFormatException e) {
                    Logger2.error("CountView", e.getClass().getSimpleName() + " in orderSchemataKeys: " + e.getMessage());
                }
            }
            Collections.sort(this.orderedKeys);
        }
        // One Runnable instance is kept so that removeCallbacks cancels exactly the tick that was
        // posted.
        this.blinkTask = this::tick;
    }

    public CounterTextView(Context context, SchemataSpec schemataSpec, Renderer renderer) {
        this(context, schemataSpec);
        this.renderer = renderer;
    }

    /**
     * Values up to 9 get a leading zero: 7 gives "07", while 12 gives "12".
     */
    public static String padTwoDigits(long j) {
        return j <= 9 ? HtmlTemplates.concatWithLong("0", j) : String.valueOf(j);
    }

    /**
     * Fills placeholders from the largest unit down, subtracting each consumed unit so later units
     * get only the remainder. For example, 90061000 ms with "%d%d %HH%:%mm%:%ss%" gives "1d
     * 01:01:01". A unit with no placeholder rolls into the next one present, so the same value
     * without a day placeholder shows 25 hours. If both forms of one unit appear, only the
     * unpadded form is replaced.
     */
    public static String formatDuration(String str, Long l) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(l);
        if (str.contains("%d%") || str.contains("%dd%")) {
            long milliseconds = TimeUnit.MILLISECONDS.toDays(l);
            l -= 86400000 * milliseconds;
            if (str.contains("%d%")) {
                str = str.replace("%d%", String.valueOf(milliseconds));
            } else {
                str = str.replace("%dd%", padTwoDigits(milliseconds));
            }
        }
        if (str.contains("%H%") || str.contains("%HH%")) {
            long milliseconds2 = TimeUnit.MILLISECONDS.toHours(l);
            l -= 3600000 * milliseconds2;
            if (str.contains("%H%")) {
                str = str.replace("%H%", String.valueOf(milliseconds2));
            } else {
                str = str.replace("%HH%", padTwoDigits(milliseconds2));
            }
        }
        if (str.contains("%m%") || str.contains("%mm%")) {
            long milliseconds3 = TimeUnit.MILLISECONDS.toMinutes(l);
            l -= 60000 * milliseconds3;
            if (str.contains("%m%")) {
                str = str.replace("%m%", String.valueOf(milliseconds3));
            } else {
                str = str.replace("%mm%", padTwoDigits(milliseconds3));
            }
        }
        if (str.contains("%s%") || str.contains("%ss%")) {
            // Seconds are the last unit, so l is not reduced further and any leftover milliseconds
            // are dropped.
            long milliseconds4 = TimeUnit.MILLISECONDS.toSeconds(l);
            if (str.contains("%s%")) {
                str = str.replace("%s%", String.valueOf(milliseconds4));
            } else {
                str = str.replace("%ss%", padTwoDigits(milliseconds4));
            }
        }
        return str;
    }

    public abstract String getCounterValue();

    /**
     * Returns the schema for the first sorted threshold greater than the raw value divided by
     * 1000, otherwise the default. With keys 60 and 3600, a raw value of 45000 gives 45 and picks
     * key 60, while 7200000 gives 7200 and falls back. The lookup uses String.valueOf of the
     * parsed key, so a key written as "060" is parsed but finds no entry and yields null.
     */
    public String getCurrentSchema() {
        long rawCounterValue = getRawCounterValue() / 1000;
        ArrayList arrayList = this.orderedKeys;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Long l = (Long) it.next();
                if (rawCounterValue < l) {
                    Map<String, String> map = this.schemata;
                    if (map != null) {
                        return map.get(String.valueOf(l));
                    }
                }
            }
        }
        return this.defaultSchema;
    }

    public abstract long getRawCounterValue();

    public abstract boolean isExpired();

    public abstract void refresh();

    /**
     * Runs once a second while posted: updates the value, flips the visibility when blinking, and
     * stops once the counter has expired.
     */
    private void tick() {
        refresh();
        setText(getCounterValue());
        if (this.blinking) {
            setVisibility(getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
        // Reposting only while not expired and while a handler exists ends the chain after expiry,
        // or once focus loss has nulled the handler.
        if (!isExpired() && this.updateHandler != null) {
            this.updateHandler.postDelayed(this.blinkTask, 1000L);
        }
    }

    public void setBlinking(boolean z) {
        this.blinking = z;
    }

    @Override
    public final void onAttachedToWindow() {
        refresh();
        setText(getCounterValue());
        if (this.updateHandler != null) {
            // Removing first keeps at most one tick pending across re-attachment; without a
            // handler, ticking waits for window focus.
            this.updateHandler.removeCallbacks(this.blinkTask);
            this.updateHandler.postDelayed(this.blinkTask, 1000L);
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (this.updateHandler != null) {
            // Cancels the pending tick so a detached view stops refreshing; the handler itself
            // stays until focus is lost.
            this.updateHandler.removeCallbacks(this.blinkTask);
        }
        System.gc();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Translating by the scroll offset lets the renderer draw in visible-area coordinates even
        // when the text is scrolled, and it draws on top of the text.
        canvas.translate(getScrollX(), getScrollY());
        Renderer renderer = this.renderer;
        if (renderer != null) {
            renderer.draw(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Renderer renderer = this.renderer;
        if (renderer != null) {
            renderer.setSize(w, h);
        }
    }

    /**
     * Driven by window focus rather than by the blinking flag, so it starts or stops the whole
     * once-a-second update chain.
     */
    public final void toggleBlink(boolean z) {
        Runnable runnable2 = this.blinkTask;
        // When focus is lost and a handler exists, the pending blink is removed. When focus is
        // gained, any pending blink is replaced by one posted 1000 ms later on the handler, which
        // is created tied to the current thread's looper if none exists.
        if (!z) {
            if (this.updateHandler != null) {
                this.updateHandler.removeCallbacks(runnable2);
                // A null handler also keeps tick and onAttachedToWindow from reposting until focus
                // returns.
                this.updateHandler = null;
            }
        } else {
            if (this.updateHandler == null) {
                this.updateHandler = new Handler();
            }
            this.updateHandler.removeCallbacks(runnable2);
            this.updateHandler.postDelayed(runnable2, 1000L);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        toggleBlink(z);
    }
}
