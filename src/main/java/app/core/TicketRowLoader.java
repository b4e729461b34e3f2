/*
 * Runs a prepared Room query and maps every result row into a Product, one field per column. The
 * loader owns the query statement, reads from the DAO's database, always closes the cursor and
 * releases the statement only when the loader is finalized.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class TicketRowLoader implements Callable<List<Product>> {
    /**
     * Reused on each call() and released only in finalize(), so call() may run more than once
     * before then.
     */
    final RoomSQLiteQuery statement;
    final ProductDao productDao;

    public TicketRowLoader(ProductDao productDao, RoomSQLiteQuery statement) {
        this.productDao = productDao;
        this.statement = statement;
    }

    @Override
    public final List<Product> call() {
        // The cursor opened here must be closed on every path, which the finally block below
        // ensures.
        Cursor cursor = DBUtil.query(ProductDao.getDatabase(productDao), statement, false);
        ArrayList<Product> products;
        try {
            // Each column index is resolved once, before any row is read. If a column is missing
            // from the result, this throws, the finally block closes the cursor and no list is
            // returned. The loop then reads by index rather than by name.
            int productIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
            int ticketNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketName");
            int ticketMatchingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketMatchingName");
            int ticketDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketDescription");
            int ticketDescriptionHtmlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketDescriptionHtml");
            int saleDateFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saleDateFrom");
            int saleDateToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saleDateTo");
            int anonymousIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
            int unsaleableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unsaleable");
            int instantValidityHintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instantValidityHint");
            int divergentPriceHintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "divergentPriceHint");
            int purchasableViaTimetableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchasableViaTimetable");
            int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
            int storableAsFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storableAsFavorite");
            int processChangeRelationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "processChangeRelation");
            int needsAuthenticationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needsAuthentication");
            int semesterTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "semesterType");
            int startingPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startingPrice");
            int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int blocksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blocks");
            int nextActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextAction");
            int ticketSecurityEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketSecurityEnabled");
            int ticketSecurityFallbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketSecurityFallback");
            // The list is sized to the row count up front, so it does not have to grow while rows
            // are added.
            products = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // These columns are read without an isNull check, so a SQL NULL in them reaches
                // Product as a null String.
                String productIdentifier = cursor.getString(productIdentifierIndex);
                String ticketName = cursor.getString(ticketNameIndex);
                String ticketMatchingName = cursor.getString(ticketMatchingNameIndex);
                String ticketDescription = cursor.getString(ticketDescriptionIndex);
                // Nullable text columns are checked with isNull first, which keeps a NULL column
                // distinct from an empty string.
                String ticketDescriptionHtml = cursor.isNull(ticketDescriptionHtmlIndex) ? null : cursor.getString(ticketDescriptionHtmlIndex);
                // getLong reads NULL as 0, so isNull is checked first. This boxes the value,
                // giving null for a missing sale date instead of the epoch value 0.
                Long saleDateFrom = cursor.isNull(saleDateFromIndex) ? null : Long.valueOf(cursor.getLong(saleDateFromIndex));
                Long saleDateTo = cursor.isNull(saleDateToIndex) ? null : Long.valueOf(cursor.getLong(saleDateToIndex));
                // Booleans are stored as integers: 0 gives false and any other value gives true,
                // so 1 and 2 both read as true.
                boolean anonymous = cursor.getInt(anonymousIndex) != 0;
                boolean unsaleable = cursor.getInt(unsaleableIndex) != 0;
                String instantValidityHint = cursor.isNull(instantValidityHintIndex) ? null : cursor.getString(instantValidityHintIndex);
                String divergentPriceHint = cursor.isNull(divergentPriceHintIndex) ? null : cursor.getString(divergentPriceHintIndex);
                boolean purchasableViaTimetable = cursor.getInt(purchasableViaTimetableIndex) != 0;
                String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
                boolean storableAsFavorite = cursor.getInt(storableAsFavoriteIndex) != 0;
                String processChangeRelation = cursor.isNull(processChangeRelationIndex) ? null : cursor.getString(processChangeRelationIndex);
                boolean needsAuthentication = cursor.getInt(needsAuthenticationIndex) != 0;
                // Read without an isNull check, so a NULL semesterType reads as 0.
                int semesterType = cursor.getInt(semesterTypeIndex);
                String startingPrice = cursor.isNull(startingPriceIndex) ? null : cursor.getString(startingPriceIndex);
                String currency = cursor.getString(currencyIndex);
                String blocks = cursor.getString(blocksIndex);
                String nextAction = cursor.getString(nextActionIndex);
                boolean ticketSecurityEnabled = cursor.getInt(ticketSecurityEnabledIndex) != 0;
                boolean ticketSecurityFallback = cursor.getInt(ticketSecurityFallbackIndex) != 0;
                // Arguments are positional and must stay in the same order as Product's
                // constructor parameters. Many of them share the type String or boolean, so a swap
                // would still compile.
                products.add(new Product(productIdentifier, ticketName, ticketMatchingName, ticketDescription, ticketDescriptionHtml, saleDateFrom, saleDateTo, anonymous, unsaleable, instantValidityHint, divergentPriceHint, purchasableViaTimetable, externalId, storableAsFavorite, processChangeRelation, needsAuthentication, semesterType, startingPrice, currency, blocks, nextAction, ticketSecurityEnabled, ticketSecurityFallback));
            }
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor never stays open. Any
            // exception still propagates to the caller.
            cursor.close();
        }
        return products;
    }

    @Override
    public final void finalize() {
        // Releases the statement only when this loader is finalized, not after each call().
        statement.release();
    }
}
