/*
 * Implements AdFetcher with a fetch that always throws NullPointerException.
 */
package app.core;

public final class UnsupportedFactory implements AdFetcher {
    @Override
    public final Spannable2 fetch(FieldEntry inputFieldError, String str) {
        throw null;
    }
}
