package app.core;

import androidx.room.RoomDatabase;

class TopSellerInsertionAdapter extends EntityInsertionAdapter {

    public TopSellerInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // nullif turns an id of 0 into NULL, so the row gets a generated key when id is the
        // integer primary key. OR ABORT makes a duplicate id fail rather than replace.
        return "INSERT OR ABORT INTO `top_seller` (`id`,`name`,`product_identifier`,`description`,`parameter`,`parameter_hash`,`weight`,`next_action_type`,`next_action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        TopSeller topSeller = (TopSeller) obj;

        // Bind indexes 1 to 9 follow the column order in c(); changing one requires changing the
        // other.
        supportSQLiteStatement.E(topSeller.getId(), 1);
        supportSQLiteStatement.r(2, topSeller.getName());
        supportSQLiteStatement.r(3, topSeller.getProductIdentifier());
        // A null description is bound as SQL NULL; the other fields are bound unchecked.
        if (topSeller.getDescription() == null) {
            supportSQLiteStatement.i0(4);
        } else {
            supportSQLiteStatement.r(4, topSeller.getDescription());
        }

        supportSQLiteStatement.r(5, topSeller.getParameter());
        supportSQLiteStatement.r(6, topSeller.getParameterHash());
        supportSQLiteStatement.r(7, topSeller.getWeight());
        supportSQLiteStatement.r(8, topSeller.getNextActionType());
        supportSQLiteStatement.r(9, topSeller.getNextAction());
    }
}
