package app.core;

import androidx.room.RoomDatabase;

class FavoriteInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String c() {
        // nullif(?, 0) turns an id of 0 into NULL. OR ABORT makes a conflicting row fail the
        // statement rather than replace the existing one.
        return "INSERT OR ABORT INTO `favorite` (`id`,`name`,`product_identifier`,`product_ref`,`product_path`,`favorite_field_summary`,`next_action_type`,`next_action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity2) {
        BaseFavoriteEntity entity = (BaseFavoriteEntity) entity2;

        // Positions follow the column list, with id first and next_action last at 8.
        statement.E(entity.id, 1);
        statement.r(2, entity.name);
        // name and productIdentifier have no null branch; the remaining five values may be null.
        statement.r(3, entity.productIdentifier);

        String productRef = entity.productRef;
        if (productRef == null) {
            statement.i0(4);
        } else {
            statement.r(4, productRef);
        }

        String productPath = entity.productPath;
        if (productPath == null) {
            statement.i0(5);
        } else {
            statement.r(5, productPath);
        }

        String favoriteFieldSummary = entity.favoriteFieldSummary;
        if (favoriteFieldSummary == null) {
            statement.i0(6);
        } else {
            statement.r(6, favoriteFieldSummary);
        }

        String nextActionType = entity.nextActionType;
        if (nextActionType == null) {
            statement.i0(7);
        } else {
            statement.r(7, nextActionType);
        }

        String nextAction = entity.nextAction;
        if (nextAction == null) {
            statement.i0(8);
        } else {
            statement.r(8, nextAction);
        }
    }

    public FavoriteInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
