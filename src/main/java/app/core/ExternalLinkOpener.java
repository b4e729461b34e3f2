/*
 * Holds the Android Context passed at construction in a public final field.
 */
package app.core;

public final class ExternalLinkOpener {
    public final android.content.Context context;

    public ExternalLinkOpener(android.content.Context context) {
        this.context = context;
    }
}
