/*
 * A Room entity for one row of payment_item, with one final field per column, all set through the
 * constructor.
 */
package app.core;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One stored payment item; properties holds the method-specific value as JSON.
 */
@Entity(tableName = "payment_item")
public final class PaymentItemEntity {

    /**
     * A boxed Long, so a null id on insert tells Room to generate one.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public final Long id;

    @ColumnInfo(name = "uid")
    public final String uid;

    @ColumnInfo(name = "method")
    public final String method;

    @ColumnInfo(name = "properties")
    public final String properties;

    /**
     * Stored as a number and turned back into a Date by the DAO's converter.
     */
    @ColumnInfo(name = "modified_at")
    public final Date modifiedAt;

    /**
     * Stored as an integer, where 0 is false.
     */
    @ColumnInfo(name = "is_default")
    public final boolean isDefault;

    public PaymentItemEntity(Long id, String uid, String method, String properties, Date modifiedAt, boolean isDefault) {
        this.id = id;
        this.uid = uid;
        this.method = method;
        this.properties = properties;
        this.modifiedAt = modifiedAt;
        this.isDefault = isDefault;
    }
}
