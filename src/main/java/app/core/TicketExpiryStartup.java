/*
 * Holds the collaborators set once by its constructor: a context, shared preferences, a
 * notification manager, and a Provider of ServiceFacade rather than an instance, so the facade is
 * obtained only when something calls get on it.
 */
package app.core;

public final class TicketExpiryStartup {
    public final android.content.Context context;
    public final javax.inject.Provider<ServiceFacade> checkinManager;
    public final android.content.SharedPreferences preferences;
    public final androidx.core.app.NotificationManagerCompat notificationManager;

    public TicketExpiryStartup(android.content.Context context, javax.inject.Provider<ServiceFacade> checkinManager, android.content.SharedPreferences preferences, androidx.core.app.NotificationManagerCompat notificationManager) {
        this.context = context;
        this.checkinManager = checkinManager;
        this.preferences = preferences;
        this.notificationManager = notificationManager;
    }
}
