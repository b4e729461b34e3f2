/*
 * Creates, configures and migrates the app's SQLite database file "mTicket.db" through one
 * process-wide SQLiteOpenHelper instance. SQLiteOpenHelper calls onConfigure, then onCreate,
 * onUpgrade or onDowngrade depending on the schema version stored in the file, and then onOpen.
 * Tables are built with literal SQL, taking most column names from the peer classes' Columns keys.
 * Upgrades walk a fall-through switch from the stored version up to 53, and most column-adding
 * steps look at the existing columns first, so running a step twice is harmless. A downgrade, an
 * unlisted old version or any SQLException drops every trigger and table and rebuilds the schema;
 * a static flag records that this or an upgrade happened, and a weakly held application context
 * lets upgrade steps clear SharedPrefs sync markers alongside the rows they delete.
 */
package de.rendavia.mticket.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.JsonProductIdentifierTickeos;
import de.rendavia.mticket.peer.LogMessagePeer;
import de.rendavia.mticket.peer.manifest.HolidayPeer;
import de.rendavia.mticket.peer.manifest.HtaccessStoragePeer;
import de.rendavia.mticket.peer.manifest.MessageHistoryPeer;
import de.rendavia.mticket.peer.manifest.MessagePeer;
import de.rendavia.mticket.peer.manifest.SemesterPeer;
import de.rendavia.mticket.peer.product.FavoritePeer;
import de.rendavia.mticket.peer.product.PersonalTopSellerPeer;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.peer.product.ProductPresetPeer;
import de.rendavia.mticket.peer.storage.StoragePeer;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.peer.ticket.TicketPeer;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Helper class to create the required {@link android.database.sqlite.SQLiteDatabase} for the
 * application from scratch and also perform upgrades over time.
 */
public class DatabaseProvider extends SQLiteOpenHelper {

    private static final String TAG = "DatabaseProvider";
    public static final int ID_NONE = -1;

    private static final String DATABASE_NAME = "mTicket.db";
    // Remember to fill out onUpgrade() as well, if you are increasing the database version
    private static final int DATABASE_VERSION = 53;

    /**
     * The one helper for the whole process, created lazily by getInstance. It is built from the
     * application context rather than an activity context, which is why the static-field-leak lint
     * warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static DatabaseProvider sInstance;

    /**
     * Weak reference to the application context, set only on the first getInstance call. The
     * upgrade steps that clear SharedPrefs entries read it through sContext.get().
     */
    private static WeakReference<Context> sContext;

    // table names for layout blocks and fields
    private static final String TABLE_NAME_BLOCK = "layout_block";
    private static final String TABLE_NAME_FIELD = "layout_field";

    /**
     * Variable for storing if the database has structurally changed.
     * If set to 'true' dependent modules should reset their respective tables.
     */
    private static boolean sDatabaseChanged;

    /**
     * Creates a new database provider for the given application context.
     *
     * @param context The context to create the database provider from.
     */
    private DatabaseProvider(final Context context) {
        // Passes the file name, the default cursor factory (null) and the target version 53.
        // SQLiteOpenHelper compares that version with the one stored in the file on first open and
        // picks onCreate, onUpgrade or onDowngrade from the result.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns a singleton instance of the database provider from the given context.
     *
     * @param context The context to acquire a database provider instance from.
     * @return The database provider instance for the given context.
     */
    public static synchronized DatabaseProvider getInstance(final Context context) {
        // Only the first caller's context is used; later calls return the existing instance and
        // ignore their argument. The method is synchronized, so two threads racing here still
        // build just one helper.
        if (sInstance == null) {
            sContext = new WeakReference<>(context.getApplicationContext());
            sInstance = new DatabaseProvider(sContext.get());
        }
        return sInstance;
    }

    @Override
    public void onConfigure(final SQLiteDatabase db) {
        super.onConfigure(db);
        // onConfigure runs before the version check, so the stored version is still the old one
        // here. A file stamped with a version above 53 (written by a newer schema) opens with
        // foreign keys off, so the drop-everything path in onDowngrade runs without foreign key
        // checks. Every other file gets foreign key enforcement, which the ON DELETE CASCADE on
        // ticket_meta depends on.
        if (db.getVersion() > 53) {
            db.setForeignKeyConstraintsEnabled(false);
        } else {
            db.setForeignKeyConstraintsEnabled(true);
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Builds the full current schema in one pass; this is also the last step of every rebuild.
        // The ticket table is created before ticket_meta, whose composite foreign key points at
        // it. Each create statement already contains every column that the later upgrade steps
        // would add.
        createTableSemester(db);
        createTableHoliday(db);
        createTableProduct(db);
        createTableFavorite(db);
        createTableTicket(db);
        createTableTicketMeta(db);
        createTableHtaccessStorage(db);
        createTableLogMessages(db);
        createTableResource(db);
        createTableLocation(db);
        createTableResourceHash(db);
        createTableInvocation(db);
        createTableTicketUser(db);
        createTableProductPresets(db);
        createTableCredit(db);
        createTableTConnectServers(db);
        createTableWidget(db);
        createTableAppWidgetItem(db);
        createTablePersonalTopSeller(db);
        createTableMessage(db);
        createTableMessageHistory(db);
        createTableStorage(db);
        createTableTrip(db);
    }

    /**
     * A downgrade drops every table and trigger and recreates the database.
     */
    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Raised before anything is dropped, so hasDatabaseStructureChanged reports the rebuild to
        // dependent code.
        sDatabaseChanged = true;
        // Triggers are dropped before tables, so no trigger tied to a table remains while the
        // tables are dropped one by one.
        dropAllTriggers(db);
        dropAllTables(db);
        onCreate(db);
    }

    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    @Override
    @SuppressLint("NewApi")
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
        db.needUpgrade(DATABASE_VERSION);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints.
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Starts at the version stored in the file; the switch below enters at that version and
        // falls through every later case.
        int dbVersion = oldVersion;
        try {
            // Any call to onUpgrade counts as a structural change, including a simple column add.
            sDatabaseChanged = true;
            // If the stored version is above the target, this delegates to the full rebuild in
            // onDowngrade and stops, so no upgrade step runs.
            if (oldVersion > newVersion) {
                onDowngrade(db, oldVersion, newVersion);
                return;
            }
            // The cases have no breaks until 52, so the case matching the old version and every
            // case after it all run. Example: a file at version 50 runs case 50 (adds
            // registration_done_uri), case 51 (creates trip) and case 52 (validity_text already
            // exists, so nothing changes), then breaks. A file below 24, or at any version with no
            // case, lands in default and is rebuilt. When DATABASE_VERSION is raised, the previous
            // version needs its own case here; otherwise, for example, a file at 53 opened with
            // version 54 would hit default and lose all data.
            switch (dbVersion) {
                case 24:
                    upgradeTableTicketUserAddBackendKey(db);
                case 25:
                    createTableTConnectServers(db);
                case 26:
                    createTableWidget(db);
                    createTableAppWidgetItem(db);
                    upgradeTableFavoritesAddProductRefAndPath(db);
                case 27:
                    upgradeTableTicketMetaColumnMastertype(db);
                case 28:
                    upgradeTConnectServerErrorParameters(db);
                case 29:
                    // Only a stored preference is cleared at this step; no table changes. The
                    // value is read again through the weak context reference.
                    SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.LAST_MANIFEST_SYNC);
                case 30:
                    upgradeTableProductAddStartingPrice(db);
                case 31:
                    upgradeTableLocationAddBackendColumn(db);
                case 32:
                    upgradeTableTicketMetaPriceVatCurrency(db);
                case 33:
                    upgradeTableProductAddColumPurchaseOnlyWithProductVoucher(db);
                case 34:
                    // Plain CREATE TABLE without IF NOT EXISTS; if the table already exists the
                    // statement throws and the catch block rebuilds the whole database.
                    createTablePersonalTopSeller(db);
                case 35:
                    upgradeTableProductAddDivergentPriceHint(db);
                    createTableMessage(db);
                    createTableMessageHistory(db);
                case 36:
                    upgradeTableProductAddExternalIdAndProcessChangeRelation(db);
                case 37:
                    upgradeTableProductAddContingentationRequired(db);
                case 38:
                    upgradeTableTicketMetaColumnDeviceIdentifier(db);
                case 39:
                    upgradeTableProductAddMasterType(db);
                case 40:
                    // These two must run in this order. addProductIdentifier recreates product,
                    // widgetitem, personal_top_seller and credit with the current schema, and the
                    // favorite conversion then rebuilds favorite. The later product and favorite
                    // column steps (41, 42, 46, 48) then find their columns present and do
                    // nothing.
                    addProductIdentifier(db);
                    updateProductIdentifierInFavorites(db);
                case 41:
                    upgradeTableProductAddTicketDescriptionHtml(db);
                case 42:
                    upgradeTableProductAddNextAction(db);
                case 43:
                    // Plain names passed to dropTables, which uses DROP TABLE IF EXISTS, so a file
                    // that never had these tables is not affected.
                    dropTables(db, Arrays.asList(
                            "category",
                            "category_product_relation"
                    ));
                case 44:
                    // Removes the triggers that belonged to the dropped tables; IF EXISTS makes
                    // each drop a no-op when the trigger is absent.
                    dropTriggers(db, Arrays.asList(
                            "fk_check_category_product_relation",
                            "fk_delete_category",
                            "fk_delete_category_product_relation_by_product_identifier",
                            "fk_delete_category_product_relation_by_product_id",
                            "fk_insert_category_product_relation_category",
                            "fk_insert_category_product_relation_product",
                            "fk_insert_favorite_favorite_product_id"
                    ));
                case 45:
                    updateTableBaseTicketMetaAddNextActions(db);
                case 46:
                    updateTableFavoriteAddNextAction(db);
                case 47:
                    updateTableBaseTicketMetaAddActivationAndReturnTripValidity(db);
                case 48:
                    updateTablePersonalTopSellerAddNextAction(db);
                case 49:
                    createTableStorage(db);
                case 50:
                    upgradeTableTConnectServersAddRegistrationDoneUri(db);
                case 51:
                    createTableTrip(db);
                case 52:
                    upgradeTableTripAddValidityText(db);
                    // The final case must stop here so a successful upgrade does not fall into
                    // default and wipe the data it just migrated.
                    break;
                default:
                    // The rebuild fallback for old versions that have no case. It drops triggers,
                    // then tables, then recreates everything empty.
                    dropAllTriggers(db);
                    dropAllTables(db);
                    onCreate(db);
            }
        } catch (final SQLException e) {
            // Any SQLException in any step, including a CREATE on an existing table or a DROP of a
            // missing one, discards the partly migrated data and rebuilds the schema from scratch.
            // The exception is not rethrown, so opening the database still succeeds.
            dropAllTriggers(db);
            dropAllTables(db);
            onCreate(db);
        }
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Synchronized on this instance, so opening and upgrading happen once even when several
        // threads ask for a handle at the same time.
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }


    /**
     * Does nothing, so calls to close() leave the shared connection open for every other user of
     * the singleton.
     */
    @Override
    public synchronized void close() {

    }

    /**
     * Deletes the given list of tables from the given database.
     *
     * @param db     The database to drop the given tables from.
     * @param tables The list of tables to be dropped from the given database.
     */
    @SuppressLint("NewApi")
    private static void dropTables(final SQLiteDatabase db, final List<String> tables) {
        // Each name is concatenated into the statement as is, so names must be plain identifiers.
        // IF EXISTS turns a missing table into a no-op instead of an exception.
        for (final String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    /**
     * Deletes the given list of triggers from the given database.
     *
     * @param db       The database to drop the given triggers from.
     * @param triggers The list of triggers to be dropped from the given database.
     */
    private static void dropTriggers(final SQLiteDatabase db, final List<String> triggers) {
        // Same pattern as dropTables: each name goes into the statement unquoted, and IF EXISTS
        // skips triggers that are already gone.
        for (final String trigger : triggers) {
            db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
        }
    }

    /**
     * Deletes all tables from the given database.
     *
     * @param db The database to delete all tables from.
     */
    private static void dropAllTables(final SQLiteDatabase db) {
        // getTableNames returns the list in reverse order, and dropTables removes the tables in
        // that order.
        dropTables(db, getTableNames(db));
    }

    /**
     * Deletes all triggers from the given database.
     *
     * @param db The database to delete all triggers from.
     */
    private static void dropAllTriggers(final SQLiteDatabase db) {
        // Collects every trigger name from sqlite_master and drops each one.
        dropTriggers(db, getTriggerNames(db));
    }

    /**
     * Returns a list of table names for all tables in the given database.
     *
     * @param db The database to acquire a list of table names from.
     * @return A list of table names found in the given database.
     */
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    private static List<String> getTableNames(final SQLiteDatabase db) {
        final List<String> tables = new ArrayList<>();
        // Reads the schema catalogue, filtered to entries of type "table". Triggers and indexes
        // are excluded here; indexes go away with their tables. try-with-resources closes the
        // cursor even if reading fails.
        try (final Cursor tableCursor = db.query("sqlite_master", new String[]{"name"}, "type = ?", new String[]{"table"}, null, null, null)) {
            while (tableCursor.moveToNext()) {
                tables.add(tableCursor.getString(tableCursor.getColumnIndex("name")));
            }
            // android_metadata is Android's own bookkeeping table and sqlite_sequence is SQLite's
            // internal AUTOINCREMENT counter table, which exists here because ticketuser uses
            // AUTOINCREMENT. SQLite refuses to drop internal tables, so both are left out to keep
            // dropAllTables from throwing.
            tables.remove("android_metadata");
            tables.remove("sqlite_sequence");
        }
        // The list is reversed, so tables are dropped in the reverse of the order the query
        // returned them.
        Collections.reverse(tables);
        return tables;
    }

    /**
     * Returns a list of trigger names for all triggers in the given database.
     *
     * @param db The database to acquire a list of trigger names from.
     * @return A list of trigger names found in the given database.
     */
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    private static List<String> getTriggerNames(final SQLiteDatabase db) {
        final List<String> triggers = new ArrayList<>();
        // Same catalogue query as getTableNames but for type "trigger"; no names are filtered out
        // and the order is kept.
        try (final Cursor triggerCursor = db.query("sqlite_master", new String[]{"name"}, "type = ?", new String[]{"trigger"}, null, null, null)) {
            while (triggerCursor.moveToNext()) {
                triggers.add(triggerCursor.getString(triggerCursor.getColumnIndex("name")));
            }
        }
        return triggers;
    }

    private static void createTableInvocation(final SQLiteDatabase db) {
        // Primary key is _ID declared as INTEGER PRIMARY KEY, so it is SQLite's rowid and is
        // assigned automatically when not given on insert.
        db.execSQL("CREATE TABLE invocation (_ID INTEGER PRIMARY KEY, time INTEGER, type INTEGER, "
                + "kind INTEGER, method TEXT, args TEXT, result TEXT, exception TEXT)");
    }

    private static void createTableAppWidgetItem(final SQLiteDatabase db) {
        // Apart from _ID, the columns have no declared type, so SQLite stores each value with the
        // type it was inserted with.
        db.execSQL("CREATE TABLE widgetitem (_ID INTEGER PRIMARY KEY, position, type, state, "
                + "title, subtitle, object_identifier, price, locname, data)");
    }

    private static void createTableWidget(final SQLiteDatabase db) {
        // widget_id is typeless but still the primary key, so it is unique; unlike INTEGER PRIMARY
        // KEY it is not a rowid alias.
        db.execSQL("CREATE TABLE appwidget (widget_id PRIMARY KEY, width, height, type)");
    }

    private static void createTableLocation(final SQLiteDatabase db) {
        // id is a TEXT primary key. The backend column is part of the fresh schema here, while
        // older files get it from upgradeTableLocationAddBackendColumn.
        db.execSQL("CREATE TABLE location (id TEXT PRIMARY KEY, type INTEGER, name TEXT, "
                + "region TEXT, complete_name TEXT, lat REAL, lon REAL, time INTEGER, backend TEXT);");
    }

    private static void createTableTConnectServers(final SQLiteDatabase db) {
        // _ID is declared as int, not INTEGER, so in SQLite it is an ordinary unique column rather
        // than a rowid alias. UNIQUE (backend, server_id) allows one row per server within a
        // backend. The two error-parameter columns and registration_done_uri are already part of
        // this create statement.
        db.execSQL("CREATE TABLE tconnect_server (_ID int PRIMARY KEY, backend, server_id, label, "
                + "auth_uri, done_uri, registration_done_uri, request_code_param, request_error_param, request_error_desc_param, logo_ident, UNIQUE (backend, server_id))");
    }

    private static void createTableProductPresets(final SQLiteDatabase db) {
        // The identifier column is the TEXT primary key. The cart product column is TEXT; its
        // content is not defined here.
        db.execSQL("CREATE TABLE product_presets (" + ProductPresetPeer.Columns.IDENTIFIER.key + " TEXT PRIMARY KEY, "
                + ProductPresetPeer.Columns.CART_PRODUCT.key + " TEXT)");
    }

    private static void createTableCredit(final SQLiteDatabase db) {
        // product_identifier is plain TEXT with no key constraint, so several credit rows may
        // share one identifier.
        db.execSQL("CREATE TABLE credit (_ID INTEGER PRIMARY KEY, backend TEXT, product_identifier TEXT, name TEXT, credit_text TEXT, desc TEXT)");
    }

    private static void createTableTicketUser(final SQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite keep the highest id used in sqlite_sequence, so ids of
        // deleted users are not handed out again. getTableNames skips that table during a rebuild.
        db.execSQL("CREATE TABLE ticketuser (_ID INTEGER PRIMARY KEY AUTOINCREMENT, " + "backend_key TEXT, first_name TEXT, last_name TEXT, "
                + "birthday INTEGER, icon BLOB, data TEXT)");
    }

    private static void createTableResource(final SQLiteDatabase db) {
        // No primary key; the UNIQUE pair allows at most one resource per identifier within each
        // backend.
        db.execSQL("CREATE TABLE resource (backend TEXT, identifier TEXT, hash TEXT, mimetype TEXT, "
                + "size INTEGER, url TEXT, UNIQUE (backend, identifier))");
    }

    private static void createTableResourceHash(final SQLiteDatabase db) {
        // One hash row per backend, enforced by the backend primary key.
        db.execSQL("CREATE TABLE resource_hash (backend TEXT PRIMARY KEY, hash TEXT)");
    }

    private static void createTableProduct(final SQLiteDatabase db) {
        // The statement is assembled piece by piece. Only the primary key name is literal; every
        // other column name comes from ProductPeer.Columns, so renaming a key changes the schema
        // of new databases but does not change existing files. The columns added by the product
        // upgrade steps are all already part of this definition.
        String sqlCreateTableProduct = "CREATE TABLE product( ";
        sqlCreateTableProduct += "product_identifier TEXT PRIMARY KEY, ";
        sqlCreateTableProduct += ProductPeer.Columns.TICKET_NAME.key + " TEXT, ";
        sqlCreateTableProduct +=
                ProductPeer.Columns.TICKET_MATCHING_NAME.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.TICKET_DESCRIPTION.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.TICKET_DESCRIPTION_HTML.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.VU_NAME.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.VU_ROLE.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.SORT_ORDER.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.VISIBLE.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.SALE_DATE_FROM.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.SALE_DATE_TO.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.ANONYMOUS.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.IS_UNSALEABLE.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.INSTANTLY_VALIDITY_HINT.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.DIVERGENT_PRICE_HINT.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.PURCHASABLE_VIA_TIMETABLE.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.VISIBLE_IN_PRODUCTLIST.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.PURCHASE_ONLY_WITH_PRODUCT_VOUCHER.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.EXTERNAL_ID.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.PROCESS_CHANGE_RELATION.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.STORABLE_AS_FAVORITE.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.NEEDS_AUTHENTICATION.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.SEMESTER_TYPE.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.TOP_SELLER.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.TOP_SELLER_SORT_ORDER.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.TOP_SELLER_CATEGORY_NAME.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.STARTING_PRICE.key + " TEXT,";
        sqlCreateTableProduct += ProductPeer.Columns.CURRENCY.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.BLOCKS.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.NEEDS_CONTINGENTATION_REQUEST.key + " INTEGER, ";
        sqlCreateTableProduct += ProductPeer.Columns.NEXT_ACTION.key + " TEXT, ";
        sqlCreateTableProduct += ProductPeer.Columns.MASTER_TYPE.key + " TEXT";
        sqlCreateTableProduct += ");";

        db.execSQL(sqlCreateTableProduct);
    }

    private static void createTableLogMessages(final SQLiteDatabase db) {
        String sqlCreateTableLogMessages = "CREATE TABLE log_messages( ";
        // The primary key name and the column names come from LogMessagePeer, so the table follows
        // whatever keys that class defines.
        sqlCreateTableLogMessages += LogMessagePeer.PRIMARY_KEY + " INTEGER PRIMARY KEY, ";
        sqlCreateTableLogMessages += LogMessagePeer.Columns.BACKEND_KEY.key + " TEXT, ";
        sqlCreateTableLogMessages += LogMessagePeer.Columns.MESSAGE_CODE.key + " TEXT, ";
        sqlCreateTableLogMessages += LogMessagePeer.Columns.MESSAGE.key + " TEXT, ";
        sqlCreateTableLogMessages += LogMessagePeer.Columns.DATE.key + " TEXT, ";
        sqlCreateTableLogMessages += LogMessagePeer.Columns.PARAMS.key + " TEXT, ";
        sqlCreateTableLogMessages += LogMessagePeer.Columns.ERRORCOUNT.key + " INTEGER, ";
        sqlCreateTableLogMessages += LogMessagePeer.Columns.RETRYDATE.key + " INTEGER";
        sqlCreateTableLogMessages += " );";

        db.execSQL(sqlCreateTableLogMessages);
    }

    private static void createTableHoliday(final SQLiteDatabase db) {
        String sqlCreateTableHoliday = "CREATE TABLE holidays( ";
        // Single content column next to an integer id.
        sqlCreateTableHoliday += "holidays_id INTEGER PRIMARY KEY, ";
        sqlCreateTableHoliday += HolidayPeer.Columns.HOLIDAYS.key + " TEXT";
        sqlCreateTableHoliday += ");";

        db.execSQL(sqlCreateTableHoliday);
    }

    private static void createTableSemester(final SQLiteDatabase db) {
        String sqlCreateTableSemester = "CREATE TABLE semester( ";
        // NAME is declared VARCHAR(255); SQLite gives it TEXT affinity and does not enforce the
        // length.
        sqlCreateTableSemester += "semester_id INTEGER PRIMARY KEY, ";
        sqlCreateTableSemester += SemesterPeer.Columns.SEMESTER_TYPE.key + " INTEGER, ";
        sqlCreateTableSemester += SemesterPeer.Columns.NAME.key + " VARCHAR(255), ";
        sqlCreateTableSemester += SemesterPeer.Columns.BEGIN.key + " INTEGER, ";
        sqlCreateTableSemester += SemesterPeer.Columns.END.key + " INTEGER";
        sqlCreateTableSemester += ");";

        db.execSQL(sqlCreateTableSemester);
    }

    private static void createTableFavorite(final SQLiteDatabase db) {
        String sqlCreateTableFavorite = "CREATE TABLE favorite( ";
        // The product identifier column is NOT NULL, so every insert must supply it;
        // updateProductIdentifierInFavorites always fills it when copying old rows. PRODUCT_REF,
        // PRODUCT_PATH and the two next-action columns are already part of this definition, so the
        // matching upgrade steps skip their ALTER TABLE for tables created here.
        sqlCreateTableFavorite += FavoritePeer.PRIMARY_KEY + " INTEGER PRIMARY KEY, ";
        sqlCreateTableFavorite += FavoritePeer.Columns.BACKEND_KEY.key + " TEXT, ";
        sqlCreateTableFavorite += FavoritePeer.Columns.FAVORITE_ORDER.key + " INTEGER, ";
        sqlCreateTableFavorite += FavoritePeer.Columns.FAVORITE_NAME.key + " TEXT, ";
        // The product identifier is stored as serialized JSON
        sqlCreateTableFavorite += FavoritePeer.Columns.FAVORITE_PRODUCT_IDENTIFIER.key + " TEXT NOT NULL, ";
        sqlCreateTableFavorite += FavoritePeer.Columns.PRODUCT_REF.key + " TEXT, ";
        sqlCreateTableFavorite += FavoritePeer.Columns.PRODUCT_PATH.key + " TEXT, ";
        sqlCreateTableFavorite += FavoritePeer.Columns.FAVORITE_FIELD_VALUES.key + " TEXT, ";
        sqlCreateTableFavorite += FavoritePeer.Columns.FAVORITE_FIELD_SUMMARY.key + " TEXT, ";
        sqlCreateTableFavorite += FavoritePeer.Columns.NEXT_ACTION_TYPE.key + " TEXT, ";
        sqlCreateTableFavorite += FavoritePeer.Columns.NEXT_ACTION.key + " TEXT ";
        sqlCreateTableFavorite += ");";

        db.execSQL(sqlCreateTableFavorite);
    }

    private static void createTablePersonalTopSeller(final SQLiteDatabase db) {
        String sqlCreateTable = "CREATE TABLE personal_top_seller( ";
        // Same layout idea as favorite: a NOT NULL product identifier and the two next-action
        // columns that updateTablePersonalTopSellerAddNextAction would otherwise add.
        sqlCreateTable += PersonalTopSellerPeer.PRIMARY_KEY + " INTEGER PRIMARY KEY, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.BACKEND_KEY.key + " TEXT, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.CUSTOMER_CODE.key + " TEXT, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.PERSONAL_TOP_SELLER_ORDER.key + " INTEGER, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.PERSONAL_TOP_SELLER_NAME.key + " TEXT, ";
        // The product identifier is stored as serialized JSON
        sqlCreateTable += PersonalTopSellerPeer.Columns.PERSONAL_TOP_SELLER_PRODUCT_IDENTIFIER.key + " TEXT NOT NULL, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.PERSONAL_TOP_SELLER_TICKET_DESCRIPTION.key + " TEXT, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.PERSONAL_TOP_SELLER_PARAMETERS.key + " TEXT, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.PERSONAL_TOP_SELLER_PARAMETERS_HASH.key + " TEXT, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.PERSONAL_TOP_SELLER_WEIGHT.key + " TEXT, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.NEXT_ACTION_TYPE.key + " TEXT, ";
        sqlCreateTable += PersonalTopSellerPeer.Columns.NEXT_ACTION.key + " TEXT ";
        sqlCreateTable += ");";

        db.execSQL(sqlCreateTable);
    }

    private static void createTableMessage(final SQLiteDatabase db) {
        String sqlCreateTableMessage = "CREATE TABLE message (";
        // The message id is a TEXT primary key.
        sqlCreateTableMessage += MessagePeer.Columns.ID.key + " TEXT PRIMARY KEY, ";
        // The FROM and TO column names are wrapped in double quotes so that SQLite reads them as
        // identifiers, which also works if a key is an SQL keyword. Code that queries these
        // columns must refer to them the same way.
        sqlCreateTableMessage += "\"" + MessagePeer.Columns.FROM.key + "\" INTEGER, ";
        sqlCreateTableMessage += "\"" + MessagePeer.Columns.TO.key + "\" INTEGER, ";
        sqlCreateTableMessage += MessagePeer.Columns.TYPE.key + " TEXT, ";
        sqlCreateTableMessage += MessagePeer.Columns.INTERVAL.key + " TEXT, ";
        sqlCreateTableMessage += MessagePeer.Columns.TITLE.key + " TEXT, ";
        sqlCreateTableMessage += MessagePeer.Columns.CONTENT.key + " TEXT, ";
        sqlCreateTableMessage += MessagePeer.Columns.ACTIONS.key + " TEXT";
        sqlCreateTableMessage += ");";

        db.execSQL(sqlCreateTableMessage);
    }

    private static void createTableMessageHistory(final SQLiteDatabase db) {
        String sqlCreateTableMessageHistory = "CREATE TABLE message_history (";
        sqlCreateTableMessageHistory += MessageHistoryPeer.Columns.ID.key + " TEXT PRIMARY KEY, ";
        sqlCreateTableMessageHistory += MessageHistoryPeer.Columns.LAST_SHOWN_DATE.key + " INTEGER, ";
        sqlCreateTableMessageHistory += MessageHistoryPeer.Columns.LAST_SHOWN_SESSION_ID.key + " TEXT, ";
        sqlCreateTableMessageHistory += MessageHistoryPeer.Columns.LAST_CANCEL_DATE.key + " INTEGER, ";
        sqlCreateTableMessageHistory += MessageHistoryPeer.Columns.LAST_CANCEL_SESSION_ID.key + " TEXT, ";
        sqlCreateTableMessageHistory += MessageHistoryPeer.Columns.NEVER_SHOW_AGAIN.key + " INTEGER";
        sqlCreateTableMessageHistory += ");";

        db.execSQL(sqlCreateTableMessageHistory);
    }

    private static void createTableTicket(final SQLiteDatabase db) {
        String sqlCreateTableTicket = "CREATE TABLE ticket( ";
        // The ticket id is the primary key; purchase id and backend key are both required.
        sqlCreateTableTicket += TicketPeer.Columns.TICKET_ID.key + " TEXT PRIMARY KEY, ";
        sqlCreateTableTicket += TicketPeer.Columns.PURCHASE_ID.key + " TEXT NOT NULL, ";
        sqlCreateTableTicket += TicketPeer.Columns.BACKEND_KEY.key + " TEXT NOT NULL, ";
        sqlCreateTableTicket += TicketPeer.Columns.META.key + " TEXT, ";
        sqlCreateTableTicket += TicketPeer.Columns.META_SIGNATURE.key + " TEXT, ";
        sqlCreateTableTicket += TicketPeer.Columns.TEMPLATE.key + " TEXT, ";
        sqlCreateTableTicket += TicketPeer.Columns.TEMPLATE_SIGNATURE.key + " TEXT, ";
        sqlCreateTableTicket += TicketPeer.Columns.CERTIFICATE.key + " TEXT, ";
        sqlCreateTableTicket += TicketPeer.Columns.AZTEC_CONTENT.key + " TEXT, ";
        // This unique pair is what ticket_meta's composite foreign key refers to. SQLite requires
        // the referenced columns to be a primary key or carry a unique index; without it, writes
        // to ticket_meta fail with a foreign key mismatch while foreign keys are on.
        sqlCreateTableTicket += "UNIQUE (" + TicketPeer.Columns.PURCHASE_ID.key + ", " +
                TicketPeer.Columns.BACKEND_KEY.key + ")";
        sqlCreateTableTicket += ");";

        db.execSQL(sqlCreateTableTicket);
    }

    private static void createTableTicketMeta(final SQLiteDatabase db) {
        String sqlCreateTableTicketMeta = "CREATE TABLE ticket_meta( ";
        // The meta id is the TEXT primary key. Purchase id and backend key are NOT NULL because
        // together they link each row to its ticket.
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.META_ID.key + " TEXT PRIMARY KEY, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.PURCHASE_ID.key + " TEXT NOT NULL, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.BACKEND_KEY.key + " TEXT NOT NULL, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.TITLE.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.DESCRIPTION.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.ANONYMOUS.key + " INTEGER, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.CUSTOMER_CODE.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.VU_NAME.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.VU_ROLE.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.VALIDITY_BEGIN.key + " INTEGER, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.VALIDITY_END.key + " INTEGER, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.DISPLAY_VALID_END.key + " INTEGER, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.DISPLAY_TICKET_TEMPLATE_END.key + " INTEGER, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.VALID_DATETIME_STRING.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.HAS_TEMPLATE.key + " INTEGER, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.PURCHASE_DATETIME.key + " INTEGER, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.DISTRIBUTION_METHOD.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.PARAMETERS.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.NEXT_ACTIONS.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.MASTER_TYPE.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.PRICE.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.VAT.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.CURRENCY.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.DEVICE_IDENTIFIER.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.ACTIVATION.key + " TEXT, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.RETURN_TRIP_VALIDITY_BEGIN.key + " INTEGER, ";
        sqlCreateTableTicketMeta += TicketMetaPeer.Columns.RETURN_TRIP_VALIDITY_END.key + " INTEGER, ";
        // Composite foreign key to ticket: deleting a ticket deletes its meta rows, and changing a
        // ticket's purchase id or backend key is carried over to them. The cascades only act while
        // foreign keys are enabled, as set in onConfigure and onOpen.
        sqlCreateTableTicketMeta += "FOREIGN KEY (" + TicketMetaPeer.Columns.PURCHASE_ID.key + ", " +
                TicketMetaPeer.Columns.BACKEND_KEY.key + ") REFERENCES " +
                "ticket(" + TicketPeer.Columns.PURCHASE_ID.key + ", " + TicketPeer.Columns.BACKEND_KEY.key + ") " +
                "ON UPDATE CASCADE ON DELETE CASCADE";
        sqlCreateTableTicketMeta += ");";

        db.execSQL(sqlCreateTableTicketMeta);
    }

    private void createTableTrip(final SQLiteDatabase db) {
        // validity_text is already in the create statement, so the upgrade step for version 52
        // finds it and does nothing on databases created here.
        final String sql = "CREATE TABLE trip (_ID INTEGER PRIMARY KEY, "
                + "backend TEXT, "
                + "name TEXT, "
                + "description TEXT, "
                + "valid_from INTEGER, "
                + "valid_to INTEGER, "
                + "validity_text TEXT, "
                + "tickets TEXT)";

        db.execSQL(sql);
    }

    private static void createTableHtaccessStorage(final SQLiteDatabase db) {
        String sqlCreateTableHtaccessStorage = "CREATE TABLE htaccess_storage( ";
        // The column names come from HtaccessStoragePeer; the key is an integer rowid.
        sqlCreateTableHtaccessStorage += HtaccessStoragePeer.PRIMARY_KEY + " INTEGER PRIMARY KEY, ";
        sqlCreateTableHtaccessStorage += HtaccessStoragePeer.Columns.PROTOCOL.key + " TEXT, ";
        sqlCreateTableHtaccessStorage += HtaccessStoragePeer.Columns.PORT.key + " INTEGER, ";
        sqlCreateTableHtaccessStorage += HtaccessStoragePeer.Columns.HOST.key + " TEXT, ";
        sqlCreateTableHtaccessStorage += HtaccessStoragePeer.Columns.REALM.key + " TEXT, ";
        sqlCreateTableHtaccessStorage += HtaccessStoragePeer.Columns.USERNAME.key + " TEXT, ";
        sqlCreateTableHtaccessStorage += HtaccessStoragePeer.Columns.PASSWORD.key + " TEXT";
        sqlCreateTableHtaccessStorage += " );";

        db.execSQL(sqlCreateTableHtaccessStorage);
    }

    private static void upgradeTableTripAddValidityText(final SQLiteDatabase db) {
        // The check makes the step repeatable: a trip table created by createTableTrip already has
        // the column.
        if (!getTableColumns(db, "trip").contains("validity_text")) {
            db.execSQL("ALTER TABLE trip ADD COLUMN validity_text TEXT;");
        }
    }

    private void createTableStorage(final SQLiteDatabase db) {
        String sqlCreateTableStorage = "CREATE TABLE storage (";

        // The storage id is the TEXT primary key; the updated-at value is kept as an INTEGER.
        sqlCreateTableStorage += StoragePeer.Columns.ID.key + " TEXT PRIMARY KEY, ";
        sqlCreateTableStorage += StoragePeer.Columns.STORAGE_NAME.key + " TEXT, ";
        sqlCreateTableStorage += StoragePeer.Columns.STORAGE_KEY.key + " TEXT, ";
        sqlCreateTableStorage += StoragePeer.Columns.STORAGE_VALUE.key + " TEXT, ";
        sqlCreateTableStorage += StoragePeer.Columns.STORAGE_UPDATED_AT.key + " INTEGER";

        sqlCreateTableStorage += " );";

        db.execSQL(sqlCreateTableStorage);
    }

    /**
     * Converts the numeric product ids of existing favorites into tickeos product identifiers.
     */
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    private static void updateProductIdentifierInFavorites(final SQLiteDatabase db) {
        // The trigger is removed before the rename so that it does not stay attached to the table
        // that is moved to favorite_old.
        db.execSQL("DROP TRIGGER IF EXISTS fk_insert_favorite_favorite_product_id");

        // The rename frees the name "favorite" so createTableFavorite can build the current
        // layout, and the old rows stay readable under favorite_old until the copy below is done.
        db.execSQL("ALTER TABLE favorite RENAME TO favorite_old");
        // Create a new one
        createTableFavorite(db);
        // Query all the data from the old table
        final Cursor cursor = db.query("favorite_old", new String[]{
                        FavoritePeer.Columns.FAVORITE_ID.key,
                        FavoritePeer.Columns.FAVORITE_ORDER.key,
                        FavoritePeer.Columns.FAVORITE_NAME.key,
                        FavoritePeer.Columns.FAVORITE_PRODUCT_ID_OLD.key,
                        FavoritePeer.Columns.PRODUCT_REF.key,
                        FavoritePeer.Columns.PRODUCT_PATH.key,
                        FavoritePeer.Columns.BACKEND_KEY.key,
                        FavoritePeer.Columns.FAVORITE_FIELD_VALUES.key,
                        FavoritePeer.Columns.FAVORITE_FIELD_SUMMARY.key}, null,
                null, null, null, null);
        // The try/finally makes sure the cursor is closed even if a row fails to convert; the old
        // table is only dropped after every row has been copied.
        try {
        ContentValues contentValues = new ContentValues();
        // Now go one by one and insert the converted rows into the new table
        while (cursor.moveToNext()) {
            // One ContentValues object is reused for all rows, so it is cleared first to keep
            // values from the previous row out of the next insert.
            contentValues.clear();
            // The old numeric product id. If the column is NULL, getInt returns 0 and a 0 id is
            // carried into the new identifier.
            int productId = cursor.getInt(cursor.getColumnIndex(FavoritePeer.Columns.FAVORITE_PRODUCT_ID_OLD.key));

            // Now construct the new product identifier object
            final JsonProductIdentifierTickeos newProductIdentifier = new JsonProductIdentifierTickeos(productId);
            // Only this top-level favorite identifier gets its type and service set before it is
            // serialized into the identifier column.
            newProductIdentifier.setType("TICKeos");
            newProductIdentifier.setService("tickeos");

            // Now we also change the other occurrence of the product Id in the field values:
            // In order to not mess up the JSON, we deserialize the String into a CartProduct object
            final String favoriteFieldsJson = cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.FAVORITE_FIELD_VALUES.key));
            // String.valueOf turns a null column into the text "null", which Gson reads as a null
            // result. So a favorite with no field values leaves cartProduct null, and the original
            // null value is written back unchanged.
            final CartProduct cartProduct = GsonUtils.getGson().fromJson(String.valueOf(favoriteFieldsJson), CartProduct.class);

            // With that, we can now set the new product identifier:
            if (cartProduct != null) {
                // The cart's own product id is wrapped in a new identifier object, so the
                // field-values JSON gets an identifier as well as the favorite row.
                cartProduct.setProductIdentifier(new JsonProductIdentifierTickeos(cartProduct.getProductId()));
            }

            // It may be a bundle product, so we also have to update the sub products
            final JsonObject subProducts = cartProduct != null ? cartProduct.getSubProducts() : null;
            // Sub products are kept as a JsonObject of entries. Each entry is read as a
            // CartProduct, given an identifier built from its id, and written back into the same
            // entry with setValue.
            if (subProducts != null) {
                for (final Map.Entry<String, JsonElement> subProductEntry : subProducts.entrySet()) {
                    final CartProduct subCartProduct =
                            GsonUtils.getGson().fromJson(subProductEntry.getValue(), CartProduct.class);
                    if (subCartProduct != null) {
                        subCartProduct.setProductIdentifier(
                                new JsonProductIdentifierTickeos(subCartProduct.getProductId()));
                        // The converted sub product replaces the entry's JSON in place, so the map
                        // stays on the same JsonObject and nothing is lost from it.
                        subProductEntry.setValue(GsonUtils.getGson().toJsonTree(subCartProduct, CartProduct.class));
                    }
                }
            }
            if (cartProduct != null) {
                // The updated sub product map is set back on the parent cart product before the
                // parent is serialized.
                cartProduct.setSubProducts(subProducts);
            }

            // Finally, write everything into the new table
            contentValues.put(FavoritePeer.Columns.FAVORITE_ID.key, cursor.getInt(cursor.getColumnIndex(FavoritePeer.Columns.FAVORITE_ID.key)));
            contentValues.put(FavoritePeer.Columns.BACKEND_KEY.key, cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.BACKEND_KEY.key)));
            contentValues.put(FavoritePeer.Columns.FAVORITE_ORDER.key, cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.FAVORITE_ORDER.key)));
            contentValues.put(FavoritePeer.Columns.FAVORITE_NAME.key, cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.FAVORITE_NAME.key)));
            // The new identifier is stored as serialized JSON, as the comment in
            // createTableFavorite says, which meets that column's NOT NULL rule for every copied
            // row.
            contentValues.put(FavoritePeer.Columns.FAVORITE_PRODUCT_IDENTIFIER.key, newProductIdentifier.getSerializedJsonString());
            contentValues.put(FavoritePeer.Columns.PRODUCT_REF.key, cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.PRODUCT_REF.key)));
            contentValues.put(FavoritePeer.Columns.PRODUCT_PATH.key, cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.PRODUCT_PATH.key)));
            // Writes the re-serialized cart product when parsing gave an object; otherwise the raw
            // original text is kept.
            contentValues.put(FavoritePeer.Columns.FAVORITE_FIELD_VALUES.key,
                    cartProduct != null ? GsonUtils.getGson().toJson(cartProduct) : favoriteFieldsJson);
            contentValues.put(FavoritePeer.Columns.FAVORITE_FIELD_SUMMARY.key, cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.FAVORITE_FIELD_SUMMARY.key)));
            db.insert("favorite", null, contentValues);
        }
        } finally {
            cursor.close();
        }
        // Only reached after the loop finished, so a failure before this point leaves favorite_old
        // in place for the catch-and-rebuild path in onUpgrade.
        db.execSQL("DROP TABLE favorite_old");
    }

    private void updateTableBaseTicketMetaAddActivationAndReturnTripValidity(final SQLiteDatabase db) {
        // Query all columns and check if the new column need to be set
        final List<String> columns = getTableColumns(db, "ticket_meta");
        // Each of the three columns is checked on its own against the one column list read above,
        // so a table that already has some of them only receives the missing ones.
        if (!columns.contains(TicketMetaPeer.Columns.ACTIVATION.key)) {
            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN " +
                    TicketMetaPeer.Columns.ACTIVATION.key + " TEXT;");
        }
        if (!columns.contains(TicketMetaPeer.Columns.RETURN_TRIP_VALIDITY_BEGIN.key)) {
            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN " +
                    TicketMetaPeer.Columns.RETURN_TRIP_VALIDITY_BEGIN.key + " INTEGER;");
        }
        if (!columns.contains(TicketMetaPeer.Columns.RETURN_TRIP_VALIDITY_END.key)) {
            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN " +
                    TicketMetaPeer.Columns.RETURN_TRIP_VALIDITY_END.key + " INTEGER;");
        }
    }

    private void updateTableBaseTicketMetaAddNextActions(final SQLiteDatabase db) {
        final List<String> columns = getTableColumns(db, "ticket_meta");
        if (!columns.contains(TicketMetaPeer.Columns.NEXT_ACTIONS.key)) {
            // The column and the removal of LAST_TICKET_SYNC happen together, so the stored marker
            // is only cleared on the run that actually adds the column.
            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN " + TicketMetaPeer.Columns.NEXT_ACTIONS.key + " TEXT;");
            SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.LAST_TICKET_SYNC);
        }
    }

    /**
     * Updates the favorites table for new columns.
     *
     * @param db The writeable database to update the favorites table in.
     */
    private void updateTableFavoriteAddNextAction(final SQLiteDatabase db) {
        // Checks both columns separately; a favorite table rebuilt by
        // updateProductIdentifierInFavorites already has both and is left unchanged.
        final List<String> columns = getTableColumns(db, "favorite");
        if (!columns.contains(FavoritePeer.Columns.NEXT_ACTION_TYPE.key)) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN " +
                    FavoritePeer.Columns.NEXT_ACTION_TYPE.key + " TEXT;");
        }
        if (!columns.contains(FavoritePeer.Columns.NEXT_ACTION.key)) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN " + FavoritePeer.Columns.NEXT_ACTION.key + " TEXT;");
        }
    }

    private void updateTablePersonalTopSellerAddNextAction(final SQLiteDatabase db) {
        // Same two-column check as for favorite; a personal_top_seller table recreated by
        // addProductIdentifier already has both columns.
        final List<String> columns = getTableColumns(db, "personal_top_seller");
        if (!columns.contains(PersonalTopSellerPeer.Columns.NEXT_ACTION_TYPE.key)) {
            db.execSQL("ALTER TABLE personal_top_seller ADD COLUMN " +
                    PersonalTopSellerPeer.Columns.NEXT_ACTION_TYPE.key + " TEXT;");
        }
        if (!columns.contains(PersonalTopSellerPeer.Columns.NEXT_ACTION.key)) {
            db.execSQL("ALTER TABLE personal_top_seller ADD COLUMN " + PersonalTopSellerPeer.Columns.NEXT_ACTION.key + " TEXT;");
        }
    }

    private void upgradeTableProductAddStartingPrice(final SQLiteDatabase db) {
        // Only STARTING_PRICE is checked, and CURRENCY is added alongside it. Both are added
        // without a type, so SQLite gives them no type affinity, unlike the TEXT declared for them
        // in createTableProduct.
        final List<String> columns = getTableColumns(db, "product");
        if (!columns.contains(ProductPeer.Columns.STARTING_PRICE.key)) {
            db.execSQL("ALTER TABLE product ADD COLUMN " + ProductPeer.Columns.STARTING_PRICE.key);
            db.execSQL("ALTER TABLE product ADD COLUMN " + ProductPeer.Columns.CURRENCY.key);
        }
    }

    private static void upgradeTableFavoritesAddProductRefAndPath(final SQLiteDatabase db) {
        // Adds PRODUCT_REF and PRODUCT_PATH independently, so a partly upgraded table only gets
        // the column it lacks.
        final List<String> columns = getTableColumns(db, "favorite");
        if (!columns.contains(FavoritePeer.Columns.PRODUCT_REF.key)) {
            db.execSQL(
                    "ALTER TABLE favorite ADD COLUMN " + FavoritePeer.Columns.PRODUCT_REF.key + " TEXT;");
        }
        if (!columns.contains(FavoritePeer.Columns.PRODUCT_PATH.key)) {
            db.execSQL(
                    "ALTER TABLE favorite ADD COLUMN " + FavoritePeer.Columns.PRODUCT_PATH.key + " TEXT;");
        }
    }

    private void upgradeTableTicketMetaPriceVatCurrency(final SQLiteDatabase db) {
        // Price, VAT and currency are each added only if missing, and without a declared type.
        final List<String> columns = getTableColumns(db, "ticket_meta");
        if (!columns.contains(TicketMetaPeer.Columns.PRICE.key)) {
            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN " +
                    TicketMetaPeer.Columns.PRICE.key);
        }
        if (!columns.contains(TicketMetaPeer.Columns.VAT.key)) {
            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN " +
                    TicketMetaPeer.Columns.VAT.key);
        }
        if (!columns.contains(TicketMetaPeer.Columns.CURRENCY.key)) {
            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN " +
                    TicketMetaPeer.Columns.CURRENCY.key);
        }
    }

    private void upgradeTableTicketMetaColumnMastertype(final SQLiteDatabase db) {
        // Adds the master type column without a type when it is missing.
        final List<String> columns = getTableColumns(db, "ticket_meta");
        if (!columns.contains(TicketMetaPeer.Columns.MASTER_TYPE.key)) {
            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN " +
                    TicketMetaPeer.Columns.MASTER_TYPE.key);
        }
    }

    private void upgradeTableTicketMetaColumnDeviceIdentifier(final SQLiteDatabase db) {
        // Adds the device identifier column without a type when it is missing.
        final List<String> columns = getTableColumns(db, "ticket_meta");
        if (!columns.contains(TicketMetaPeer.Columns.DEVICE_IDENTIFIER.key)) {
            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN " +
                    TicketMetaPeer.Columns.DEVICE_IDENTIFIER.key);
        }
    }

    private static void upgradeTableTicketUserAddBackendKey(final SQLiteDatabase db) {
        // ticketuser tables created by createTableTicketUser already include backend_key, so this
        // only changes tables older than that schema.
        final List<String> columns = getTableColumns(db, "ticketuser");
        if (!columns.contains("backend_key")) {
            final String sql = "ALTER TABLE ticketuser ADD COLUMN " +
                    "backend_key TEXT;";
            db.execSQL(sql);
        }
    }

    private static void upgradeTableLocationAddBackendColumn(final SQLiteDatabase db) {
        final List<String> columns = getTableColumns(db, "location");
        // Runs only once per file: after the column exists, later runs skip both the ALTER TABLE
        // and the backfill.
        if (!columns.contains("backend")) {
            db.execSQL("ALTER TABLE location ADD COLUMN " +
                    "backend TEXT;");
            // Set current backend key for all previous entries.
            final ContentValues values = new ContentValues();
            // Existing locations are tagged with the key of the backend that is active when the
            // upgrade runs, since a freshly added column is NULL in every row.
            values.put("backend", BackendManager.getActiveBackend().getKey());
            // "backend ISNULL" matches exactly the rows whose new column is still NULL, which
            // right after ADD COLUMN means every existing row.
            db.update("location", values, "backend " +
                    "ISNULL", null);
        }
    }

    private static void upgradeTableTConnectServersAddRegistrationDoneUri(final SQLiteDatabase db) {
        // Adds registration_done_uri only when it is missing; tables from
        // createTableTConnectServers already have it.
        if (!getTableColumns(db, "tconnect_server").contains("registration_done_uri")) {
            db.execSQL(
                    "ALTER TABLE tconnect_server ADD COLUMN registration_done_uri TEXT;");
        }
    }

    private void upgradeTConnectServerErrorParameters(final SQLiteDatabase db) {
        // Only request_error_param is checked, and request_error_desc_param is added alongside it;
        // both get no declared type.
        if (!getTableColumns(db, "tconnect_server").contains("request_error_param")) {
            db.execSQL("ALTER TABLE tconnect_server ADD COLUMN request_error_param");
            db.execSQL("ALTER TABLE tconnect_server ADD COLUMN request_error_desc_param");
        }
    }

    private void upgradeTableProductAddDivergentPriceHint(final SQLiteDatabase db) {
        // The column list is read before the DELETE, which is fine because deleting rows does not
        // change the columns.
        final List<String> columns = getTableColumns(db, "product");
        // Unlike most steps, the product rows and the LAST_MANIFEST_SYNC marker are cleared every
        // time this step runs, whether or not the column is missing.
        db.execSQL("DELETE FROM product");
        SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.LAST_MANIFEST_SYNC);
        if (!columns.contains(ProductPeer.Columns.DIVERGENT_PRICE_HINT.key)) {
            db.execSQL("ALTER TABLE product ADD COLUMN " + ProductPeer.Columns.DIVERGENT_PRICE_HINT.key + " TEXT;");
        }
    }

    private void upgradeTableProductAddExternalIdAndProcessChangeRelation(final SQLiteDatabase db) {
        // Also clears rows and stored values every time it runs, this time including PRODUCT_HASH;
        // then EXTERNAL_ID and PROCESS_CHANGE_RELATION are each added only if absent.
        final List<String> columns = getTableColumns(db, "product");
        db.execSQL("DELETE FROM product");
        SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.LAST_MANIFEST_SYNC);
        SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.PRODUCT_HASH);
        if (!columns.contains(ProductPeer.Columns.EXTERNAL_ID.key)) {
            db.execSQL("ALTER TABLE product ADD COLUMN " + ProductPeer.Columns.EXTERNAL_ID.key + " TEXT;");
        }
        if (!columns.contains(ProductPeer.Columns.PROCESS_CHANGE_RELATION.key)) {
            db.execSQL("ALTER TABLE product ADD COLUMN " + ProductPeer.Columns.PROCESS_CHANGE_RELATION.key + " TEXT;");
        }
    }

    private static void upgradeTableProductAddColumPurchaseOnlyWithProductVoucher(final SQLiteDatabase db) {
        // Check all columns and only run statement if the column have not in database
        final List<String> columns = getTableColumns(db, "product");

        // Variable changed.
        int changed = 0;

        // ALTER only, if we are not having this column.
        final String sqlAddColumns = "ALTER TABLE product ADD COLUMN ";
        // changed counts the columns actually added. With one candidate column it is either 0 or
        // 1, and only a value above 0 triggers the cleanup below.
        if (!columns.contains(ProductPeer.Columns.PURCHASE_ONLY_WITH_PRODUCT_VOUCHER.key)) {
            db.execSQL(sqlAddColumns + ProductPeer.Columns.PURCHASE_ONLY_WITH_PRODUCT_VOUCHER.key + " INTEGER;");
            changed++;
        }
        // If anything changed also update db.
        if (changed > 0) {
            // Existing product rows have no value in the new column, so they are deleted and the
            // manifest sync marker is cleared together with them.
            db.execSQL("DELETE FROM product");
            SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.LAST_MANIFEST_SYNC);
        }
    }

    private void upgradeTableProductAddContingentationRequired(final SQLiteDatabase db) {
        // Check all columns and only run statement if the column have not in database
        final List<String> columns = getTableColumns(db, "product");

        // ALTER only, if we are not having this column.
        final String sqlAddColumns = "ALTER TABLE product ADD COLUMN ";
        // Only adds the column; unlike the neighbouring product steps, no rows or stored values
        // are cleared here.
        if (!columns.contains(ProductPeer.Columns.NEEDS_CONTINGENTATION_REQUEST.key)) {
            db.execSQL(sqlAddColumns + ProductPeer.Columns.NEEDS_CONTINGENTATION_REQUEST.key + " INTEGER;");
        }
    }

    private void upgradeTableProductAddMasterType(final SQLiteDatabase db) {
        // Check all columns and only run statement if the column have not in database
        final List<String> columns = getTableColumns(db, "product");

        // ALTER only, if we are not having this column.
        final String sqlAddColumns = "ALTER TABLE product ADD COLUMN ";
        // Same add-if-missing check for the master type column; no data is cleared.
        if (!columns.contains(ProductPeer.Columns.MASTER_TYPE.key)) {
            db.execSQL(sqlAddColumns + ProductPeer.Columns.MASTER_TYPE.key + " TEXT;");
        }
    }

    private static void upgradeTableProductAddTicketDescriptionHtml(final SQLiteDatabase db) {
        // Check all columns and only run statement if the column have not in database
        final List<String> columns = getTableColumns(db, "product");

        // Variable changed.
        int changed = 0;

        // The same changed-counter pattern as the voucher step, but the cleanup also clears
        // PRODUCT_HASH.
        final String sqlAddColumns = "ALTER TABLE product ADD COLUMN ";
        if (!columns.contains(ProductPeer.Columns.TICKET_DESCRIPTION_HTML.key)) {
            db.execSQL(sqlAddColumns + ProductPeer.Columns.TICKET_DESCRIPTION_HTML.key + " TEXT;");
            changed++;
        }
        // If anything changed also update db.
        if (changed > 0) {
            db.execSQL("DELETE FROM product");
            SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.LAST_MANIFEST_SYNC);
            SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.PRODUCT_HASH);
        }
    }

    private static void upgradeTableProductAddNextAction(final SQLiteDatabase db) {
        // Check all columns and only run statement if the column have not in database
        final List<String> columns = getTableColumns(db, "product");

        // ALTER only, if we are not having this column.
        final String sqlAddColumns = "ALTER TABLE product ADD COLUMN ";
        // The DELETE and both preference removals sit inside the check, so they only run on the
        // pass that adds NEXT_ACTION.
        if (!columns.contains(ProductPeer.Columns.NEXT_ACTION.key)) {
            db.execSQL(sqlAddColumns + ProductPeer.Columns.NEXT_ACTION.key + " TEXT;");

            // db needs a full sync
            db.execSQL("DELETE FROM product");
            SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.LAST_MANIFEST_SYNC);
            SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.PRODUCT_HASH);
        }
    }

    private static void addProductIdentifier(final SQLiteDatabase db) {
        // Both stored markers are cleared first, as the product table is about to be emptied and
        // rebuilt.
        SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.LAST_MANIFEST_SYNC);
        SharedPrefs.removeValue(sContext.get(), MobileShopPrefKey.PRODUCT_HASH);

        // The rows are deleted before the tables are dropped. The DELETE goes through the normal
        // delete path with foreign keys on, then DROP removes the now empty tables.
        db.delete("product", null, null);
        db.delete("widgetitem", null, null);
        db.delete("personal_top_seller", null, null);
        db.delete("credit", null, null);

        // DROP TABLE is used here without IF EXISTS, so a file missing any of these four tables
        // throws SQLException and onUpgrade falls back to the full rebuild.
        db.execSQL("DROP TABLE product");
        db.execSQL("DROP TABLE widgetitem");
        db.execSQL("DROP TABLE personal_top_seller");
        db.execSQL("DROP TABLE credit");

        // The four tables are recreated with the current schema, so they already contain every
        // column added by later upgrade steps.
        createTableProduct(db);
        createTableAppWidgetItem(db);
        createTablePersonalTopSeller(db);
        createTableCredit(db);
    }

    /**
     * Returns a list with all columns for the given table.
     *
     * @param db    The database to search for the table.
     * @param table The table to acquire the columns from.
     * @return The list of columns of the given table.
     */
    public static List<String> getTableColumns(final SQLiteDatabase db, final String table) {
        final List<String> columns = new ArrayList<>();
        // Limit "0" returns no rows, but the cursor still reports the table's column names in
        // declared order, so the columns can be listed without reading any data. The table name is
        // not checked: a missing table makes the query throw SQLException, which inside onUpgrade
        // leads to the full rebuild.
        try (final Cursor cursor = db.query(table, null, null, null, null, null, null, "0")) {
            final String[] cols = cursor.getColumnNames();
            // Copies the column name array into a mutable list so callers can use contains.
            for (final String col : cols) {
                columns.add(col);
            }
        }
        return columns;
    }

    public static boolean hasDatabaseStructureChanged() {
        // Set to true by onUpgrade and onDowngrade and never reset in this class, so the value
        // stays true for the rest of the process after any schema change.
        return sDatabaseChanged;
    }

}
