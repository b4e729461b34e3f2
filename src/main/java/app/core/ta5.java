/*
 * Wraps an Android LocaleList that arrives as an Object, forwarding size, index lookup, emptiness,
 * language tags, hash and toString to it.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class ta5 implements sa5 {
    public final LocaleList a;

    public ta5(Object localeList) {
        // The cast throws ClassCastException when the argument is not a LocaleList.
        this.a = (LocaleList) localeList;
    }

    @Override
    public final String a() {
        // Gives comma-separated BCP 47 tags, for example "en-US,de-DE".
        return this.a.toLanguageTags();
    }

    @Override
    public final Object b() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares against the other object's b() value; an argument that is not an sa5 throws
        // ClassCastException instead of returning false.
        return this.a.equals(((sa5) other).b());
    }

    @Override
    public final Locale get(int index) {
        return this.a.get(index);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.a.isEmpty();
    }

    @Override
    public final int size() {
        return this.a.size();
    }

    @Override
    public final String toString() {
        return this.a.toString();
    }
}
