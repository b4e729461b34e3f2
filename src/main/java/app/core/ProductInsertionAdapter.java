package app.core;

import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a BaseProductEntity to the insert below. Positions 1 to 23 follow the column list in
 * createQuery, so adding or reordering a column means renumbering every later bind.
 */
class ProductInsertionAdapter extends EntityInsertionAdapter<BaseProductEntity> {
    final ProductDao this$0;

    public ProductInsertionAdapter(final ProductDao productDao, final RoomDatabase roomDatabase) {
        super(roomDatabase);
        this$0 = productDao;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    /**
     * OR ABORT makes a constraint violation fail the insert instead of replacing the existing row.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `product` (`product_identifier`,`ticketName`,`ticketMatchingName`,`ticketDescription`,`ticketDescriptionHtml`,`saleDateFrom`,`saleDateTo`,`anonymous`,`unsaleable`,`instantValidityHint`,`divergentPriceHint`,`purchasableViaTimetable`,`externalId`,`storableAsFavorite`,`processChangeRelation`,`needsAuthentication`,`semesterType`,`startingPrice`,`currency`,`blocks`,`nextAction`,`ticketSecurityEnabled`,`ticketSecurityFallback`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final BaseProductEntity baseProductEntity) {
        // r takes the position first and E takes the value first. Swapping the two binds the wrong
        // slot.
        supportSQLiteStatement.r(1, baseProductEntity.getProductIdentifier());
        supportSQLiteStatement.r(2, baseProductEntity.getTicketName());
        supportSQLiteStatement.r(3, baseProductEntity.getTicketMatchingName());
        supportSQLiteStatement.r(4, baseProductEntity.getTicketDescription());
        // A nullable field takes the i0 branch when it is null. ProductDao reads these same
        // columns through isNull.
        if (baseProductEntity.getTicketDescriptionHtml() == null) {
            supportSQLiteStatement.i0(5);
        }
        else {
            supportSQLiteStatement.r(5, baseProductEntity.getTicketDescriptionHtml());
        }
        if (baseProductEntity.getSaleDateFrom() == null) {
            supportSQLiteStatement.i0(6);
        }
        else {
            supportSQLiteStatement.E(baseProductEntity.getSaleDateFrom(), 6);
        }
        if (baseProductEntity.getSaleDateTo() == null) {
            supportSQLiteStatement.i0(7);
        }
        else {
            supportSQLiteStatement.E(baseProductEntity.getSaleDateTo(), 7);
        }
        // Booleans are written as 1 or 0, which the readers turn back with != 0.
        supportSQLiteStatement.E((long)(baseProductEntity.getAnonymous() ? 1 : 0), 8);
        supportSQLiteStatement.E((long)((baseProductEntity.getUnsaleable() ? 1 : 0)), 9);
        if (baseProductEntity.getInstantValidityHint() == null) {
            supportSQLiteStatement.i0(10);
        }
        else {
            supportSQLiteStatement.r(10, baseProductEntity.getInstantValidityHint());
        }
        if (baseProductEntity.getDivergentPriceHint() == null) {
            supportSQLiteStatement.i0(11);
        }
        else {
            supportSQLiteStatement.r(11, baseProductEntity.getDivergentPriceHint());
        }
        supportSQLiteStatement.E((long)((baseProductEntity.getPurchasableViaTimetable() ? 1 : 0)), 12);
        if (baseProductEntity.getExternalId() == null) {
            supportSQLiteStatement.i0(13);
        }
        else {
            supportSQLiteStatement.r(13, baseProductEntity.getExternalId());
        }
        supportSQLiteStatement.E((long)((baseProductEntity.getStorableAsFavorite() ? 1 : 0)), 14);
        if (baseProductEntity.getProcessChangeRelation() == null) {
            supportSQLiteStatement.i0(15);
        }
        else {
            supportSQLiteStatement.r(15, baseProductEntity.getProcessChangeRelation());
        }
        supportSQLiteStatement.E((long)((baseProductEntity.getNeedsAuthentication() ? 1 : 0)), 16);
        supportSQLiteStatement.E(baseProductEntity.getSemesterType(), 17);
        if (baseProductEntity.getStartingPrice() == null) {
            supportSQLiteStatement.i0(18);
        }
        else {
            supportSQLiteStatement.r(18, baseProductEntity.getStartingPrice());
        }
        // currency, blocks and nextAction are bound without a null check, like the identifier and
        // name fields.
        supportSQLiteStatement.r(19, baseProductEntity.getCurrency());
        supportSQLiteStatement.r(20, baseProductEntity.getBlocks());
        supportSQLiteStatement.r(21, baseProductEntity.getNextAction());
        supportSQLiteStatement.E((long)((baseProductEntity.getTicketSecurityEnabled() ? 1 : 0)), 22);
        supportSQLiteStatement.E((long)((baseProductEntity.getTicketSecurityFallback() ? 1 : 0)), 23);
    }
}
