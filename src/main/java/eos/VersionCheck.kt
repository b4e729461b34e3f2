package eos

import app.core.DashboardIssue
import kotlinx.coroutines.flow.Flow

/** Reports an issue while the installed version is too old to check in, null otherwise. */
interface VersionCheck {
    val blockingEvent: Flow<DashboardIssue?>
}
