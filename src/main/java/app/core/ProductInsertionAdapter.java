/*
 * Binds one BaseProductEntity into a 23-placeholder INSERT OR ABORT statement for the product
 * table. createQuery supplies the SQL, and bind fills positions 1 to 23 in the same order as the
 * column list. ProductDao.insertAll drives it for a whole list inside its transaction. Nullable
 * fields are written as SQL NULL and booleans as 1 or 0, matching how ProductDao reads them back.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

class ProductInsertionAdapter extends EntityInsertionAdapter<BaseProductEntity> {
    final ProductDao this$0;

    public ProductInsertionAdapter(final ProductDao productDao, final RoomDatabase roomDatabase) {
        super(roomDatabase);
        this$0 = productDao;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception rather than
        // replacing or ignoring the existing row. The column list fixes the bind positions,
        // product_identifier at 1 through ticketSecurityFallback at 23. A new column therefore
        // needs another ? and a matching bind call.
        return "INSERT OR ABORT INTO `product` (`product_identifier`,`ticketName`,`ticketMatchingName`,`ticketDescription`,`ticketDescriptionHtml`,`saleDateFrom`,`saleDateTo`,`anonymous`,`unsaleable`,`instantValidityHint`,`divergentPriceHint`,`purchasableViaTimetable`,`externalId`,`storableAsFavorite`,`processChangeRelation`,`needsAuthentication`,`semesterType`,`startingPrice`,`currency`,`blocks`,`nextAction`,`ticketSecurityEnabled`,`ticketSecurityFallback`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final BaseProductEntity baseProductEntity) {
        // Required Strings are bound directly. On Android, binding a null String this way throws,
        // so these getters must not return null.
        supportSQLiteStatement.bindString(1, baseProductEntity.getProductIdentifier());
        supportSQLiteStatement.bindString(2, baseProductEntity.getTicketName());
        supportSQLiteStatement.bindString(3, baseProductEntity.getTicketMatchingName());
        supportSQLiteStatement.bindString(4, baseProductEntity.getTicketDescription());
        // Each nullable field takes bindNull when absent, storing SQL NULL, which ProductDao's
        // readers turn back into null through isNull.
        if (baseProductEntity.getTicketDescriptionHtml() == null) {
            supportSQLiteStatement.bindNull(5);
        }
        else {
            supportSQLiteStatement.bindString(5, baseProductEntity.getTicketDescriptionHtml());
        }
        if (baseProductEntity.getSaleDateFrom() == null) {
            supportSQLiteStatement.bindNull(6);
        }
        else {
            // The boxed Long is unboxed only after its null check, so a null sale date never
            // reaches bindLong.
            supportSQLiteStatement.bindLong(6, baseProductEntity.getSaleDateFrom());
        }
        if (baseProductEntity.getSaleDateTo() == null) {
            supportSQLiteStatement.bindNull(7);
        }
        else {
            supportSQLiteStatement.bindLong(7, baseProductEntity.getSaleDateTo());
        }
        // Booleans become 1 or 0. Since readers treat any nonzero value as true, true written here
        // reads back as true.
        supportSQLiteStatement.bindLong(8, (long)(baseProductEntity.getAnonymous() ? 1 : 0));
        supportSQLiteStatement.bindLong(9, (long)((baseProductEntity.getUnsaleable() ? 1 : 0)));
        if (baseProductEntity.getInstantValidityHint() == null) {
            supportSQLiteStatement.bindNull(10);
        }
        else {
            supportSQLiteStatement.bindString(10, baseProductEntity.getInstantValidityHint());
        }
        if (baseProductEntity.getDivergentPriceHint() == null) {
            supportSQLiteStatement.bindNull(11);
        }
        else {
            supportSQLiteStatement.bindString(11, baseProductEntity.getDivergentPriceHint());
        }
        supportSQLiteStatement.bindLong(12, (long)((baseProductEntity.getPurchasableViaTimetable() ? 1 : 0)));
        if (baseProductEntity.getExternalId() == null) {
            supportSQLiteStatement.bindNull(13);
        }
        else {
            supportSQLiteStatement.bindString(13, baseProductEntity.getExternalId());
        }
        supportSQLiteStatement.bindLong(14, (long)((baseProductEntity.getStorableAsFavorite() ? 1 : 0)));
        if (baseProductEntity.getProcessChangeRelation() == null) {
            supportSQLiteStatement.bindNull(15);
        }
        else {
            supportSQLiteStatement.bindString(15, baseProductEntity.getProcessChangeRelation());
        }
        supportSQLiteStatement.bindLong(16, (long)((baseProductEntity.getNeedsAuthentication() ? 1 : 0)));
        // semesterType is widened from int to long for bindLong, with no null handling.
        supportSQLiteStatement.bindLong(17, baseProductEntity.getSemesterType());
        if (baseProductEntity.getStartingPrice() == null) {
            supportSQLiteStatement.bindNull(18);
        }
        else {
            supportSQLiteStatement.bindString(18, baseProductEntity.getStartingPrice());
        }
        // currency, blocks and nextAction are bound with no null check, so a null in any of them
        // throws instead of being stored as NULL.
        supportSQLiteStatement.bindString(19, baseProductEntity.getCurrency());
        supportSQLiteStatement.bindString(20, baseProductEntity.getBlocks());
        supportSQLiteStatement.bindString(21, baseProductEntity.getNextAction());
        supportSQLiteStatement.bindLong(22, (long)((baseProductEntity.getTicketSecurityEnabled() ? 1 : 0)));
        supportSQLiteStatement.bindLong(23, (long)((baseProductEntity.getTicketSecurityFallback() ? 1 : 0)));
    }
}
