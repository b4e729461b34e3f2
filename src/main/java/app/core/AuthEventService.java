package app.core;

import androidx.work.WorkManager;
import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps the SDK's periodic work in line with the sign-in: without a signed-in user the periodic
 * update jobs are cancelled; the standby state schedules them again.
 */
public final class AuthEventService {
    public final WorkManager workManager;
    public final CoroutineScope scope;
    public final DataSource5 authService;

    public AuthEventService(WorkManager workManager, CoroutineScope scope, DataSource5 authService) {
        this.workManager = workManager;
        this.scope = scope;
        this.authService = authService;
    }

    public final void initialize() {
        if (!this.authService.isConnected()) {
            this.workManager.cancelUniqueWork("updateConfiguration");
            this.workManager.cancelUniqueWork("updateAllFieldDevices");
        }
    }
}
