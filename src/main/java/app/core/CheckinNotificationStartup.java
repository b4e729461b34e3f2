/*
 * Holds four dependencies that the constructor sets once. The ServiceFacade is kept as a Provider,
 * so it is obtained only when a caller calls get() on it, not when this object is built.
 */
package app.core;

public final class CheckinNotificationStartup {
    public final CoroutineScopeHolder scope;
    public final android.content.Context context;
    public final javax.inject.Provider<ServiceFacade> checkinManager;
    public final androidx.core.app.NotificationManagerCompat notificationManager;

    public CheckinNotificationStartup(CoroutineScopeHolder scope, android.content.Context context, javax.inject.Provider<ServiceFacade> checkinManager, androidx.core.app.NotificationManagerCompat notificationManager) {
        this.scope = scope;
        this.context = context;
        this.checkinManager = checkinManager;
        this.notificationManager = notificationManager;
    }
}
