package app.core

class PersonalDataSyncJob(
    private val owner: CustomerOptionItemHelper
) {

    suspend operator fun invoke() {
        // Every failure is logged and swallowed, so this job never throws.
        try {
            owner.customerDataHandler.loadStatus()
        } catch (e: Throwable) {
            Logger2.error(CustomerOptionItemHelper.TAG, e)
        }
    }
}
