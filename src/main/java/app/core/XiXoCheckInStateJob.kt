package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Collects the check-in state flow and runs [accessor] for every emitted state. If [checkinFlow] is no longer
 * active when the collection ends, [accessor] is run once more.
 */
private class XiXoCheckInStateJob(
    private val checkinFlow: CoroutineScope,
    private val accessor: ExecutableAction,
) {

    /**
     * Collects until the flow completes or the collection is cancelled.
     */
    suspend operator fun invoke() {
        try {
            XiXoAccessor.xiXoLibrary.getService().getCheckinFlow()
                .collect(CheckInStateListener(accessor))
        } finally {
            // If the scope was cancelled, the action runs one last time after collection stops.
            if (!checkinFlow.isActive) {
                accessor.execute()
            }
        }
    }

    private class CheckInStateListener(
        private val action: ExecutableAction,
    ) : FlowCollector<Boolean> {

        /**
         * The emitted value is ignored. Each emission only triggers the action.
         */
        override suspend fun emit(value: Boolean) {
            action.execute()
        }
    }
}
