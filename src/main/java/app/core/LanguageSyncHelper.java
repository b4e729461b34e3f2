/*
 * Saves the given language, the current backend identifier and the API version, and clears cached
 * data when one of them changes. Tickets are dropped when the language changed and either the
 * previously stored version is at least "3.7" or the new language is "de" while the stored one was
 * not "Deutsch". A changed backend instance, or an account session without credentials, triggers
 * the login-failure handling. Products and the manifest sync time are cleared when tickets were
 * dropped or the instance changed.
 */
package app.core;

import android.content.Context;

public class LanguageSyncHelper {
    public static void syncLanguage(Context context, String str) {
        MobileShopSession session = ServiceLocator.get(context).getMobileShopSession();
        boolean hasSession = session.usesAccountLogin();
        boolean instanceChanged = false;
        // Account login is in use, but no credentials are present.
        boolean sessionInvalid = hasSession && !session.hasCredentials();
        PreferenceKey preferenceKey = PreferenceKey.CUSTOMER_LANGUAGE;
        // Defaults to an empty string, so on a first run any non-empty language counts as a
        // change.
        String string = PreferencesHelper.getString2(context, preferenceKey, "");
        boolean equals = string.equals(str);
        PreferenceKey preferenceKey2 = PreferenceKey.TICKEOS_VERSION;
        boolean dropTickets = false;
        if (!equals) {
            PreferencesHelper.putString3(context, preferenceKey, str);
            // Read before the version is rewritten further down, so it holds the previous run's
            // value.
            String string2 = PreferencesHelper.getString2(context, preferenceKey2, null);
            boolean versionReached = false;
            if (string2 != null) {
                // Compares the stored version with "3.7" part by part
                String[] split = string2.split("\\.");
                String[] split2 = "3.7".split("\\.");
                int i = 0;
                // Skips equal leading parts. For example, "3.10" against "3.7" stops at index 1,
                // and 10 compared with 7 gives 1, so the version counts as reached.
                while (i < split.length && i < split2.length && split[i].equals(split2[i])) {
                    i++;
                }
                int comparison;
                if (i < split.length && i < split2.length) {
                    comparison = Integer.signum(Integer.valueOf(split[i]).compareTo(Integer.valueOf(split2[i])));
                } else {
                    // All shared parts are equal, so the longer string is the greater one. "3.7.1"
                    // counts as reached, while "3" gives -1 and does not. A non-numeric part makes
                    // Integer.valueOf throw.
                    comparison = Integer.signum(split.length - split2.length);
                }
                versionReached = comparison >= 0;
            }
            dropTickets = versionReached || ("de".equalsIgnoreCase(str) && !"Deutsch".equalsIgnoreCase(string));
        }
        String instance = BackendRegistry.getCurrentBackend().getIdentifier();
        PreferenceKey preferenceKey3 = PreferenceKey.TICKEOS_INSTANCE;
        String string3 = PreferencesHelper.getString2(context, preferenceKey3, "");
        // The new identifier is stored first, and the old value in string3 is used for the
        // comparison. An empty old value, as on a first run, is not treated as a change.
        PreferencesHelper.putString3(context, preferenceKey3, instance);
        if (!string3.isEmpty() && !string3.equals(instance)) {
            instanceChanged = true;
        }
        String string4 = PreferencesHelper.getString2(context, preferenceKey2, null);
        String version = BackendRegistry.getCurrentBackend().getMobileServiceApiVersion();
        // Writes the version only when it differs from the stored one.
        if (string4 == null || !string4.equals(version)) {
            PreferencesHelper.putString3(context, preferenceKey2, version);
        }
        // Tickets are deleted here only when no login-failure handling runs.
        if (!instanceChanged && !sessionInvalid) {
            if (dropTickets) {
                new TicketRepositoryWrapperImpl(context).deleteAll();
                new TicketMetaRepositoryWrapper(context).deleteAllLoggedIn();
                PreferencesHelper.remove3(context, PreferenceKey.LAST_TICKET_SYNC);
            }
        } else {
            ServiceLocator.get(context).getMobileShopSession().handleLoginFailure(true, new NoopLogoutListener());
        }
        // Runs in both branches above, so products are cleared even when the session is reset.
        if (dropTickets || instanceChanged) {
            new ProductRepositoryWrapperImpl(context).deleteAll();
            PreferencesHelper.remove3(context, PreferenceKey.LAST_MANIFEST_SYNC);
        }
    }
}
