/*
 * Room insertion adapter for the payment_item table: createQuery supplies the six-placeholder
 * statement and bind fills it from one PaymentItemEntity. A null id, uid or modification date is
 * bound as SQL NULL. The date is stored as epoch milliseconds and the default flag as 1 or 0.
 */
package app.core;

import de.rendavia.mobileapi.db.room.AppDatabase;

import java.util.Date;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class PaymentItemInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final PaymentItemDao paymentItemDao;

    public PaymentItemInsertAdapter(PaymentItemDao paymentItemDao, AppDatabase database) {
        super(database);
        this.paymentItemDao = paymentItemDao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a row that breaks a table constraint fail the statement instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `payment_item` (`id`,`uid`,`method`,`properties`,`modified_at`,`is_default`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObject) {
        PaymentItemEntity entity = (PaymentItemEntity) entityObject;
        Long l = entity.id;
        if (l == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, l);
        }
        String uid = entity.uid;
        if (uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uid);
        }
        // method and properties are bound without a null check, so both must be non-null.
        statement.bindString(3, entity.method);
        statement.bindString(4, entity.properties);
        // This only checks that the converter is present; the date conversion itself is done
        // inline below.
        this.paymentItemDao.dateConverter.getClass();
        Date modifiedAt = entity.modifiedAt;
        // getTime gives milliseconds since the epoch, so a Date built from 1500 ms binds 1500.
        Long dateToTimestamp = modifiedAt == null ? null : Long.valueOf(modifiedAt.getTime());
        if (dateToTimestamp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, dateToTimestamp);
        }
        statement.bindLong(6, entity.isDefault ? 1L : 0L);
    }
}
