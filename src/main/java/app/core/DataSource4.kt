package app.core

import java.time.Instant

/**
 * A repository whose withheld events the data economy prunes: load gets the user and the start
 * of the window from which its rows are removed.
 */
interface DataSource4 {
    suspend fun load(userId: String, since: Instant)
}
