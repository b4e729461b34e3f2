/*
 * Holds the description of one stored setting: its key, the PreferenceAdapter that reads and
 * writes its type, a default value and a description text, all in final fields. Only the accessor
 * is null-checked; key, default and description may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceSetting<T> {

    public final PreferenceAdapter<T> accessor;
    public final String key;
    public final T defaultValue;
    public final String description;

    public PreferenceSetting(String key, PreferenceAdapter<T> accessor, T defaultValue, String description) {

        Intrinsics.checkNotNullParameter(accessor, "accessor");

        this.key = key;
        this.accessor = accessor;
        this.defaultValue = defaultValue;
        this.description = description;
    }
}
