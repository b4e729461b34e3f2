/*
 * Abstract base whose subclasses merge a list of inputs into one WorkManager Data. Loading the
 * class also requests a prefixed logger tag.
 */
package app.core;

import java.util.ArrayList;

public abstract class InputMergerBase {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        androidx.work.Logger.tagWithPrefix("InputMerger");
    }

    public abstract androidx.work.Data merge(ArrayList inputs);
}
