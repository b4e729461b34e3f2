package app.core

/**
 * The operating state of the check-in SDK: the latest issue of each source and every issue
 * reported so far, in order.
 */
data class DashboardData(
    @JvmField val history: Collection<DashboardIssue> = emptyList(),
    @JvmField val issues: List<DashboardIssue> = emptyList(),
) {
    /** The worst status among the latest issues of the sources; OK while there is none. */
    val status: EventStatus
        get() = history.maxOfOrNull { it.status } ?: EventStatus.OK

    companion object
}
