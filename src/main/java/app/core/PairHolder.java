/*
 * Lazily created shared holder for a pair of label strings and an initialized flag, both unset at
 * first.
 */
package app.core;

import android.util.Pair;

public final class PairHolder {
    public static PairHolder instance;
    public Pair<String, String> labels;
    public boolean initialized = false;

    public static PairHolder getInstance() {
        if (instance == null) {
            instance = new PairHolder();
        }
        return instance;
    }
}
