/*
 * Adapts android.os.LocaleList to LocaleList2 by forwarding each call to the wrapped list. getRaw
 * returns that list, and getTag returns its comma-separated language tags.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

/**
 * LocaleList2 over the platform LocaleList; equality, hash and text are the platform list's.
 */
public final class LocaleListWrapper implements LocaleList2 {
    public final LocaleList localeList;

    /**
     * Takes an Object and casts it, so any argument that is not a LocaleList fails here with
     * ClassCastException.
     */
    public LocaleListWrapper(Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public final Locale get(int index) {
        return this.localeList.get(index);
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final Object getRaw() {
        return this.localeList;
    }

    @Override
    public final String getTag() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final boolean equals(Object o) {
        // Compares against the other side's raw object, so two wrappers of equal lists are equal,
        // and a LocaleList2 whose raw value is not an equal LocaleList is not.
        return o instanceof LocaleList2 && this.localeList.equals(((LocaleList2) o).getRaw());
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
