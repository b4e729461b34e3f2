/*
 * Process-wide slot for the app component. getSdk returns it once it has been assigned and throws
 * before that.
 */
package app.core;

public final class SdkHolder {
    /**
     * Publicly writable and not synchronized. Whoever initializes the SDK must assign it before
     * any getSdk call.
     */
    public static AppComponentContract sdk;
    public static final SdkHolder INSTANCE = new SdkHolder();

    public static AppComponentContract getSdk() {
        AppComponentContract appComponentContract = sdk;
        if (appComponentContract != null) {
            return appComponentContract;
        }
        throw new IllegalStateException("SDK is not initialized.".toString());
    }
}
