/*
 * Room DAO over TicketUserEntity rows. The reads return a Flow or single nullable rows. Upsert
 * runs in one transaction: it tries an insert that ignores conflicts, and if that fails it updates
 * the ticket text and icon flag and returns the entity's id.
 */
package app.core

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TicketUserDao {
    @Query("select * from TicketUserEntity")
    abstract fun observeUsers(): Flow<List<TicketUserEntity>>

    @Query("select * from TicketUserEntity where userId = :userId")
    abstract suspend fun findByUserId(userId: String): TicketUserEntity?

    @Query("select * from TicketUserEntity where id = :ref")
    abstract suspend fun findByRef(ref: Long): TicketUserEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(user: TicketUserEntity): Long

    @Query("update TicketUserEntity set ticket = :data, hasIcon = :hasIcon where id = :ref")
    abstract suspend fun updateTicket(
        ref: Long,
        data: String,
        hasIcon: Boolean,
    )

    @Transaction
    open suspend fun upsert(user: TicketUserEntity): Long {
        // insert yields -1 when the row already exists
        val result = insert(user)
        // On -1 the row keyed by user.id is updated, and user.id is returned in place of a new
        // rowid.
        return if (result != -1L) result else {
            updateTicket(user.id, user.data, user.hasIcon)
            user.id
        }
    }

    /**
     * Overwrites the ticket column of every row with the literal 'pause'.
     */
    @Query("update TicketUserEntity set ticket = 'pause'")
    abstract suspend fun pause(time: Long)
}
