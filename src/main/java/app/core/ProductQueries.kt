/*
 * Room access to the product table. Reads come as one-shot suspend calls or as Flows that emit
 * again when the table changes; writes are a bulk insert and a replace-all.
 */
package app.core

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductQueries {
    @Query("DELETE FROM product")
    abstract suspend fun deleteAll()

    @Query("SELECT * FROM product")
    abstract fun getAll(): Flow<List<BaseProductEntity>>

    @Query("SELECT * FROM product WHERE product_identifier = :productIdentifier LIMIT 1")
    abstract suspend fun getByIdentifier(productIdentifier: String): BaseProductEntity?

    @Query("SELECT * FROM product WHERE product_identifier IN (:productIdentifiers)")
    abstract suspend fun getByIdentifiers(productIdentifiers: ArrayList<String>): List<BaseProductEntity>

    @Query("SELECT * FROM product WHERE product_identifier IN (:productIdentifiers)")
    abstract fun observeByIdentifiers(productIdentifiers: ArrayList<String>): Flow<List<BaseProductEntity>>

    /**
     * A product qualifies when unsaleable is 0, purchasableViaTimetable is true and date lies in
     * the sale window, where both ends are inclusive and a null end is open. For example, with
     * saleDateFrom 100 and saleDateTo 200, a date of 200 matches and 201 does not.
     */
    @Query("SELECT * FROM product WHERE ticketMatchingName = :ticketMatchingName AND unsaleable = 0 AND purchasableViaTimetable AND (saleDateFrom IS NULL OR saleDateFrom <= :date) AND (saleDateTo IS NULL OR saleDateTo >= :date)")
    abstract suspend fun getPurchasableByMatchingName(ticketMatchingName: String, date: Long): List<BaseProductEntity>

    /**
     * With ABORT, a row that conflicts makes the whole insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertAll(entities: List<BaseProductEntity>)

    /**
     * The delete and the insert run in one transaction. If the insert aborts, the delete is rolled
     * back and the old rows remain, and no reader sees the empty table between the two steps.
     */
    @Transaction
    open suspend fun replaceAll(products: ArrayList<BaseProductEntity>) {
        deleteAll()
        insertAll(products)
    }
}
