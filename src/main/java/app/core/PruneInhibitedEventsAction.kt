/*
 * When the data economy window is withholding, logs its start and passes the user id and that
 * start to load on each inhibitable repository; otherwise does nothing.
 */
package app.core

suspend fun prune(
    checker: BeOutSignalChecker
) {
    val window = checker.computeDataEconomyWindow()
    if (!window.withholding) {
        return
    }

    val userId = checker.authService.getId()
    val deleteBefore = window.since

    checker.eventLogger.log(
        LogLevel.INFO, "DataEconomy",
        "Deleting withheld events since $deleteBefore"
    )

    checker.inhibitableRepositories.forEach { repository ->
        repository.load(userId, deleteBefore)
    }
}
