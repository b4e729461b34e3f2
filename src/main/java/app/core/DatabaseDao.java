package app.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

/**
 * The DAO of AppDatabase (AppDatabase.getDao(), bound as the payment method DAO): the stored
 * payment items.
 */
@Dao
public abstract class DatabaseDao {

    @Query("SELECT * FROM payment_item")
    public abstract List<PaymentItemEntity> getAll();

    @Insert
    public abstract void insertAll(List<PaymentItemEntity> items);

    @Query("DELETE FROM payment_item")
    public abstract void clear();

    @Transaction
    public void replaceAll(List<PaymentItemEntity> items) {
        clear();
        insertAll(items);
    }
}
