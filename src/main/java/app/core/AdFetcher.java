/*
 * Contract that builds a Spannable2 from a field entry and an error code.
 */
package app.core;

public interface AdFetcher {
    Spannable2 fetch(FieldEntry fieldError, String errorCode);
}
