/*
 * Holds only the Android context passed to its constructor.
 */
package app.core;

public final class LoginLinkHandler {
    public final android.content.Context context;

    public LoginLinkHandler(android.content.Context context) {
        this.context = context;
    }
}
