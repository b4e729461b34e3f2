/*
 * Declares the Room database's SQLite schema of nineteen tables and the work done on it: creating
 * them, dropping them, checking that an opened file still has exactly those columns, and deleting
 * all their rows. createOpenHelper packs these steps into a RoomOpenHelper delegate, which Room
 * calls when the file is created, opened, upgraded through the fourteen listed auto-migrations, or
 * checked against the expected schema. The same table names appear in the create, drop, validate,
 * clear and invalidation-tracker code, so a table added, renamed or removed must change in all
 * five places. Each DAO getter builds its object on first call, using double-checked locking on
 * this instance, and returns it through an interface type.
 */
package de.rendavia.mticket.database;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import app.core.BatchProcessor;
import app.core.CategoryRepository;
import app.core.CreditRepository;
import app.core.CustomerStorageDao;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import app.core.FavoriteDao;
import app.core.FavoriteStore;
import app.core.HolidayDao;
import app.core.HolidayDaoApi;
import app.core.HtaccessDao;
import app.core.HtaccessRoomDao;
import androidx.room.InvalidationTracker;
import app.core.InvocationDao;
import app.core.LoadSource;
import app.core.LocationDao;
import app.core.LocationDaoImpl;
import app.core.LogMessageDao;
import app.core.LogStorage;
import app.core.MessageDaoImpl;
import app.core.PaymentRepository;
import app.core.ProductDao;
import app.core.LogMessageStore;
import app.core.ProductPresetDao;
import app.core.ProductQueries;
import app.core.RecordingDao2;
import app.core.Repository2;
import app.core.ResourceDaoImpl;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import app.core.ServerRepository;
import app.core.ServiceInterface;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import app.core.TicketDao2;
import app.core.TicketDao4;
import app.core.TicketMetaDao;
import app.core.TicketMetaUseCase;
import app.core.SemesterDao;
import app.core.TicketRepository2Impl;
import app.core.TicketStorage;
import app.core.TicketUserDao;
import app.core.TicketUserDao2;
import app.core.TopSellerDaoImpl;
import app.core.TripDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Both warnings are suppressed for the whole class; the raw List and Map in getAutoMigrations are
 * one source of unchecked warnings. The class is final and overrides the abstract hooks of
 * MobileShopRoomDatabase, so a change to a table or DAO getter there must be matched here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MobileShopRoomDatabase_Impl extends MobileShopRoomDatabase {
    // Each of the nineteen DAO fields starts null and is set once by its getter. They are volatile
    // so that the unlocked null check in a getter sees either null or a fully built object, never
    // one still under construction by another thread. The field names do not always match the
    // stored class or the getter that returns them, so follow the getter, not the name.
    public volatile LocationDaoImpl _locationDao;
    public volatile InvocationDao _invocationDao;
    public volatile CreditRepository _creditDao;
    public volatile HtaccessRoomDao _htaccessDao;
    public volatile ProductPresetDao _productPresetDao;
    public volatile ResourceDaoImpl _resourceDao;
    // Holds a ServerRepository; only getBatchProcessor sets and returns it.
    public volatile ServerRepository _tConnectServerDao;
    // Holds a TicketRepository2Impl; only getTicketRepository sets and returns it, typed as
    // SemesterDao.
    public volatile TicketRepository2Impl _semesterDao;
    public volatile LogMessageDao _logMessageDao;
    public volatile CustomerStorageDao _customerStorageDao;
    // Holds a MessageDaoImpl; only getTicketMetaUseCase sets and returns it.
    public volatile MessageDaoImpl _messageDao;
    public volatile TicketUserDao2 _ticketUserDao;
    public volatile HolidayDao _holidayDao;
    public volatile FavoriteDao _favoriteDao;
    // Holds a TopSellerDaoImpl; getServiceInterface sets and returns it.
    public volatile TopSellerDaoImpl _topSellerDao;
    // Holds a ProductDao; getProductRepository sets and returns it as ProductQueries.
    public volatile ProductDao _productDao;
    // Holds a TripDaoImpl; getRecordingDao sets and returns it as RecordingDao2.
    public volatile TripDaoImpl _tripDao;
    // Holds a TicketMetaDao; getTicketDao sets and returns it as TicketDao4, while the field below
    // belongs to getTicketStorage.
    public volatile TicketMetaDao _ticketMetaDao;
    // Holds a TicketDao2; getTicketStorage sets and returns it as TicketStorage.
    public volatile TicketDao2 _ticketDao;

    // Room calls this once while it sets up the database. It returns a helper that has not opened
    // the file yet; the delegate methods below run only when a readable or writable database is
    // first requested.
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built for schema version 15, the target of the last migration in
        // getAutoMigrations. The two hash strings passed after the delegate body are the identity
        // hashes RoomOpenHelper compares with the value stored in room_master_table. If that
        // stored value differs and no migration applies, opening fails instead of running against
        // a mismatched schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
            // Runs only on a database file with no schema version yet. Every statement uses IF NOT
            // EXISTS, so a table that already exists is left as it is rather than causing an
            // error.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // lat and lon are REAL and NOT NULL, so a location row always carries coordinates.
                // region is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `region` TEXT, `complete_name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The primary key is the time column alone, so two invocation rows with the same
                // time value cannot both be stored. What happens on such a clash depends on the
                // conflict strategy of the DAO that inserts them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `invocation` (`time` INTEGER NOT NULL, `kind` INTEGER NOT NULL, `method` TEXT NOT NULL, `args` TEXT NOT NULL, `result` TEXT NOT NULL, `exception` TEXT, PRIMARY KEY(`time`))");
                // AUTOINCREMENT makes SQLite keep a per-table counter in sqlite_sequence, so an id
                // is never handed out again, even after its row is deleted. product_identifier is
                // nullable here but NOT NULL in favorite and top_seller.
                db.execSQL("CREATE TABLE IF NOT EXISTS `credit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_identifier` TEXT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `credit_text` TEXT NOT NULL)");
                // The key is composite and its declared order is port, protocol, host. The
                // validation below expects the primary-key positions in exactly that order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `htaccess` (`protocol` TEXT NOT NULL, `port` INTEGER NOT NULL, `host` TEXT NOT NULL, `realm` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`port`, `protocol`, `host`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_presets` (`identifier` TEXT NOT NULL, `cart_product` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `resource` (`identifier` TEXT NOT NULL, `hash` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `size` INTEGER NOT NULL, `url` TEXT NOT NULL, `resource_hash` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
                // The backticks keep the camel-case names exact. hasPKCE has DEFAULT false, and
                // onValidateSchema expects the default text "false", so the two must be edited
                // together.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tconnect_server` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `authUri` TEXT NOT NULL, `doneUri` TEXT NOT NULL, `registrationDoneUri` TEXT, `requestCodeParam` TEXT, `requestErrorParam` TEXT, `requestErrorDescriptionParam` TEXT, `logoIdentifier` TEXT, `personalDataUri` TEXT, `personalDataDoneUri` TEXT, `personalDataCancelUri` TEXT, `hasPKCE` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
                // The semester_id key is supplied by the caller rather than generated, because it
                // carries no AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `semester` (`semester_id` INTEGER NOT NULL, `semester_type` INTEGER NOT NULL, `name` TEXT NOT NULL, `begin` INTEGER NOT NULL, `end` INTEGER NOT NULL, PRIMARY KEY(`semester_id`))");
                // Every column apart from the generated message_id is NOT NULL, so each log row
                // needs a code, a message, a date string and a params string, even if that string
                // is empty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `log_message` (`message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_code` TEXT NOT NULL, `message` TEXT NOT NULL, `date` TEXT NOT NULL, `params` TEXT NOT NULL)");
                // Keyed by name, so each name has at most one json_map row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `customer_storage` (`name` TEXT NOT NULL, `json_map` TEXT NOT NULL, PRIMARY KEY(`name`))");
                // from and to are SQL keywords; the backticks let them serve as column names here
                // and in any query that names them. historyNeverShowAgain is the only NOT NULL
                // column among the history fields.
                db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `from` INTEGER, `to` INTEGER, `type` TEXT NOT NULL, `interval` TEXT NOT NULL, `title` TEXT, `content` TEXT NOT NULL, `actions` TEXT, `historyLastShownTimestamp` INTEGER, `historyLastShownSessionId` TEXT, `historyLastCancelTimestamp` INTEGER, `historyLastCancelSessionId` TEXT, `historyNeverShowAgain` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ticket_user rows keep their payload in the single data text column, next to an
                // integer icon.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `icon` INTEGER NOT NULL)");
                // holidays holds only a generated id and a NOT NULL timestamp, so the same
                // timestamp may appear in more than one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `holidays` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
                // Only name and product_identifier are required. The remaining five columns are
                // nullable, unlike their counterparts in top_seller, where next_action_type and
                // next_action are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `product_identifier` TEXT NOT NULL, `product_ref` TEXT, `product_path` TEXT, `favorite_field_summary` TEXT, `next_action_type` TEXT, `next_action` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `top_seller` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `product_identifier` TEXT NOT NULL, `description` TEXT, `parameter` TEXT NOT NULL, `parameter_hash` TEXT NOT NULL, `weight` TEXT NOT NULL, `next_action_type` TEXT NOT NULL, `next_action` TEXT NOT NULL)");
                // Twenty-three columns. storableAsFavorite defaults to 0, while
                // ticketSecurityEnabled and ticketSecurityFallback default to false. These default
                // texts differ and must match the validation entries exactly.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`product_identifier` TEXT NOT NULL, `ticketName` TEXT NOT NULL, `ticketMatchingName` TEXT NOT NULL, `ticketDescription` TEXT NOT NULL, `ticketDescriptionHtml` TEXT, `saleDateFrom` INTEGER, `saleDateTo` INTEGER, `anonymous` INTEGER NOT NULL, `unsaleable` INTEGER NOT NULL, `instantValidityHint` TEXT, `divergentPriceHint` TEXT, `purchasableViaTimetable` INTEGER NOT NULL, `externalId` TEXT, `storableAsFavorite` INTEGER NOT NULL DEFAULT 0, `processChangeRelation` TEXT, `needsAuthentication` INTEGER NOT NULL, `semesterType` INTEGER NOT NULL, `startingPrice` TEXT, `currency` TEXT NOT NULL, `blocks` TEXT NOT NULL, `nextAction` TEXT NOT NULL, `ticketSecurityEnabled` INTEGER NOT NULL DEFAULT false, `ticketSecurityFallback` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`product_identifier`))");
                // valid_from and valid_to are nullable integers, so a trip may have no validity
                // bounds; tickets is a required text column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `trip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `valid_from` INTEGER, `valid_to` INTEGER, `validity_text` TEXT, `tickets` TEXT NOT NULL)");
                // ticket_meta has twenty-six columns. Its two ticket_security columns default to
                // 0, whereas the similar product columns default to false; each table is validated
                // against its own spelling.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_meta` (`meta_id` TEXT NOT NULL, `purchase_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `anonymous` INTEGER NOT NULL, `customer_code` TEXT NOT NULL, `validity_begin` INTEGER NOT NULL, `validity_end` INTEGER NOT NULL, `display_validity_end` INTEGER NOT NULL, `display_ticket_template_end` INTEGER NOT NULL, `valid_date_time` TEXT, `purchase_timestamp` INTEGER NOT NULL, `distribution_method` TEXT NOT NULL, `next_actions` TEXT NOT NULL, `price` TEXT, `vat` TEXT, `currency` TEXT, `device_identifier` TEXT, `activation` TEXT NOT NULL, `return_trip_validity_begin` INTEGER, `return_trip_validity_end` INTEGER, `has_template` INTEGER NOT NULL, `loading` INTEGER NOT NULL, `download_error` INTEGER NOT NULL, `ticket_security_enabled` INTEGER NOT NULL DEFAULT 0, `ticket_security_fallback` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`meta_id`))");
                // ticket_id is the key. Only purchase_id and meta are required, and every
                // signature, template, certificate and aztec column may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`ticket_id` TEXT NOT NULL, `purchase_id` TEXT NOT NULL, `meta` TEXT NOT NULL, `meta_signature` TEXT, `template` TEXT, `template_signature` TEXT, `certificate` TEXT, `aztec_content` TEXT, PRIMARY KEY(`ticket_id`))");
                // room_master_table is created beside the entity tables but is left out of the
                // drop, clear and invalidation lists, so it survives dropAllTables and
                // clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites any earlier row with the same id, so running create
                // again leaves a single row holding the current identity hash. That hash is the
                // same string passed to RoomOpenHelper after the delegate.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7224496413dd0715d999d8f04566aad3')");
            }

            // Room calls this on a destructive migration, when no migration path exists and
            // destructive fallback is enabled, just before createAllTables rebuilds the schema.
            // Rows in every listed table are lost.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `location`");
                db.execSQL("DROP TABLE IF EXISTS `invocation`");
                db.execSQL("DROP TABLE IF EXISTS `credit`");
                db.execSQL("DROP TABLE IF EXISTS `htaccess`");
                db.execSQL("DROP TABLE IF EXISTS `product_presets`");
                db.execSQL("DROP TABLE IF EXISTS `resource`");
                db.execSQL("DROP TABLE IF EXISTS `tconnect_server`");
                db.execSQL("DROP TABLE IF EXISTS `semester`");
                db.execSQL("DROP TABLE IF EXISTS `log_message`");
                db.execSQL("DROP TABLE IF EXISTS `customer_storage`");
                db.execSQL("DROP TABLE IF EXISTS `messages`");
                db.execSQL("DROP TABLE IF EXISTS `ticket_user`");
                db.execSQL("DROP TABLE IF EXISTS `holidays`");
                db.execSQL("DROP TABLE IF EXISTS `favorite`");
                db.execSQL("DROP TABLE IF EXISTS `top_seller`");
                db.execSQL("DROP TABLE IF EXISTS `product`");
                db.execSQL("DROP TABLE IF EXISTS `trip`");
                db.execSQL("DROP TABLE IF EXISTS `ticket_meta`");
                db.execSQL("DROP TABLE IF EXISTS `ticket`");
                // mCallbacks is null when no RoomDatabase.Callback was registered. The loop runs
                // only after all tables are dropped, so a callback sees the emptied database.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _cb : mCallbacks) {
                        _cb.onDestructiveMigration(db);
                    }
                }
            }

            // Called after createAllTables on a new file. The tables already exist when the
            // callbacks run, so a callback may insert starting rows.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _cb : mCallbacks) {
                        _cb.onCreate(db);
                    }
                }
            }

            // Runs on every open, including after create or migration.
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first so that code reached from the tracker setup or the
                // callbacks already has this database to use.
                mDatabase = db;
                // The invalidation tracker is prepared before any callback runs, so writes made
                // inside onOpen callbacks can already be observed.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _cb : mCallbacks) {
                        _cb.onOpen(db);
                    }
                }
            }

            // Removes FTS content-sync triggers before any migration runs. None of the tables
            // created above is an FTS table, so this step has nothing to restore afterwards.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing needs rebuilding after a migration because the schema has no FTS tables and
            // no views.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Checks the tables one at a time in a fixed order. For each it builds the expected
            // TableInfo from hard-coded columns and reads the actual one from the file. The first
            // mismatch ends the check with a false result whose message holds both descriptions.
            // In each Column, the boolean is NOT NULL and the next integer is the primary-key
            // position, where 0 means the column is not part of the key.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The map's initial capacity equals the table's column count, 8 here; each table
                // block below follows the same pattern.
                final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(8);
                // "id", "TEXT", true, 1 means a NOT NULL text column that is the first and only
                // primary-key column, matching PRIMARY KEY(`id`) in createAllTables.
                _columnsLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLocation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // region is the only column with false for NOT NULL, which matches the missing NOT
                // NULL on region in the CREATE statement.
                _columnsLocation.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
                _columnsLocation.put("complete_name", new TableInfo.Column("complete_name", "TEXT", true, 0, null, 1));
                _columnsLocation.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsLocation.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, 1));
                _columnsLocation.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                // An empty foreign-key set and an empty index set assert that the table has
                // neither; adding an index to the entity without updating these sets makes the
                // check fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
                // TableInfo.read inspects the live file, so a missing table or a renamed column
                // shows up as a difference here.
                final TableInfo _existingLocation = TableInfo.read(db, "location");
                // On the first mismatch the method returns, so tables listed later are not
                // examined and the message only ever describes one table.
                if (!_infoLocation.equals(_existingLocation)) {
                    // The message names the table and its entity class, then the expected and the
                    // found description, to show which side changed.
                    return new RoomOpenHelper.ValidationResult(false, "location(de.rendavia.mticket.model.location.BaseLocationEntity).\n"
                            + " Expected:\n" + _infoLocation + "\n"
                            + " Found:\n" + _existingLocation);
                }
                // time is primary-key position 1, matching the single-column key on invocation;
                // exception is the only nullable column.
                final HashMap<String, TableInfo.Column> _columnsInvocation = new HashMap<String, TableInfo.Column>(6);
                _columnsInvocation.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
                _columnsInvocation.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, 1));
                _columnsInvocation.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
                _columnsInvocation.put("args", new TableInfo.Column("args", "TEXT", true, 0, null, 1));
                _columnsInvocation.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, 1));
                _columnsInvocation.put("exception", new TableInfo.Column("exception", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvocation = new TableInfo("invocation", _columnsInvocation, _foreignKeysInvocation, _indicesInvocation);
                final TableInfo _existingInvocation = TableInfo.read(db, "invocation");
                if (!_infoInvocation.equals(_existingInvocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "invocation(de.rendavia.mticket.peer.invocation.InvocationEventEntity).\n"
                            + " Expected:\n" + _infoInvocation + "\n"
                            + " Found:\n" + _existingInvocation);
                }
                // Only product_identifier has NOT NULL false; the AUTOINCREMENT id is checked as
                // an INTEGER key at position 1.
                final HashMap<String, TableInfo.Column> _columnsCredit = new HashMap<String, TableInfo.Column>(5);
                _columnsCredit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCredit.put("product_identifier", new TableInfo.Column("product_identifier", "TEXT", false, 0, null, 1));
                _columnsCredit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCredit.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsCredit.put("credit_text", new TableInfo.Column("credit_text", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCredit = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCredit = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCredit = new TableInfo("credit", _columnsCredit, _foreignKeysCredit, _indicesCredit);
                final TableInfo _existingCredit = TableInfo.read(db, "credit");
                if (!_infoCredit.equals(_existingCredit)) {
                    return new RoomOpenHelper.ValidationResult(false, "credit(de.rendavia.mticket.model.credit.CreditInfoEntity).\n"
                            + " Expected:\n" + _infoCredit + "\n"
                            + " Found:\n" + _existingCredit);
                }
                // The positions trace the composite key PRIMARY KEY(port, protocol, host): port is
                // 1, protocol is 2, host is 3. Putting these columns in a different order in the
                // CREATE statement would change the positions read from the file and fail the
                // check.
                final HashMap<String, TableInfo.Column> _columnsHtaccess = new HashMap<String, TableInfo.Column>(6);
                _columnsHtaccess.put("protocol", new TableInfo.Column("protocol", "TEXT", true, 2, null, 1));
                _columnsHtaccess.put("port", new TableInfo.Column("port", "INTEGER", true, 1, null, 1));
                _columnsHtaccess.put("host", new TableInfo.Column("host", "TEXT", true, 3, null, 1));
                _columnsHtaccess.put("realm", new TableInfo.Column("realm", "TEXT", true, 0, null, 1));
                _columnsHtaccess.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsHtaccess.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHtaccess = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHtaccess = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHtaccess = new TableInfo("htaccess", _columnsHtaccess, _foreignKeysHtaccess, _indicesHtaccess);
                final TableInfo _existingHtaccess = TableInfo.read(db, "htaccess");
                if (!_infoHtaccess.equals(_existingHtaccess)) {
                    return new RoomOpenHelper.ValidationResult(false, "htaccess(de.rendavia.mticket.model.manifest.SimpleHtaccessEntity).\n"
                            + " Expected:\n" + _infoHtaccess + "\n"
                            + " Found:\n" + _existingHtaccess);
                }
                // Two columns; identifier is the key at position 1.
                final HashMap<String, TableInfo.Column> _columnsProductPresets = new HashMap<String, TableInfo.Column>(2);
                _columnsProductPresets.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, 1));
                _columnsProductPresets.put("cart_product", new TableInfo.Column("cart_product", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductPresets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductPresets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductPresets = new TableInfo("product_presets", _columnsProductPresets, _foreignKeysProductPresets, _indicesProductPresets);
                final TableInfo _existingProductPresets = TableInfo.read(db, "product_presets");
                if (!_infoProductPresets.equals(_existingProductPresets)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_presets(de.rendavia.mticket.peer.product.ProductPresetEntity).\n"
                            + " Expected:\n" + _infoProductPresets + "\n"
                            + " Found:\n" + _existingProductPresets);
                }
                // All six resource columns are NOT NULL, and size is the only INTEGER column.
                final HashMap<String, TableInfo.Column> _columnsResource = new HashMap<String, TableInfo.Column>(6);
                _columnsResource.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, 1));
                _columnsResource.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
                _columnsResource.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, 1));
                _columnsResource.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsResource.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsResource.put("resource_hash", new TableInfo.Column("resource_hash", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysResource = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesResource = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoResource = new TableInfo("resource", _columnsResource, _foreignKeysResource, _indicesResource);
                final TableInfo _existingResource = TableInfo.read(db, "resource");
                if (!_infoResource.equals(_existingResource)) {
                    return new RoomOpenHelper.ValidationResult(false, "resource(de.rendavia.mticket.peer.resource.ResourceEntity).\n"
                            + " Expected:\n" + _infoResource + "\n"
                            + " Found:\n" + _existingResource);
                }
                // Thirteen columns, eight of them nullable.
                final HashMap<String, TableInfo.Column> _columnsTconnectServer = new HashMap<String, TableInfo.Column>(13);
                _columnsTconnectServer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTconnectServer.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsTconnectServer.put("authUri", new TableInfo.Column("authUri", "TEXT", true, 0, null, 1));
                _columnsTconnectServer.put("doneUri", new TableInfo.Column("doneUri", "TEXT", true, 0, null, 1));
                _columnsTconnectServer.put("registrationDoneUri", new TableInfo.Column("registrationDoneUri", "TEXT", false, 0, null, 1));
                _columnsTconnectServer.put("requestCodeParam", new TableInfo.Column("requestCodeParam", "TEXT", false, 0, null, 1));
                _columnsTconnectServer.put("requestErrorParam", new TableInfo.Column("requestErrorParam", "TEXT", false, 0, null, 1));
                _columnsTconnectServer.put("requestErrorDescriptionParam", new TableInfo.Column("requestErrorDescriptionParam", "TEXT", false, 0, null, 1));
                _columnsTconnectServer.put("logoIdentifier", new TableInfo.Column("logoIdentifier", "TEXT", false, 0, null, 1));
                _columnsTconnectServer.put("personalDataUri", new TableInfo.Column("personalDataUri", "TEXT", false, 0, null, 1));
                _columnsTconnectServer.put("personalDataDoneUri", new TableInfo.Column("personalDataDoneUri", "TEXT", false, 0, null, 1));
                _columnsTconnectServer.put("personalDataCancelUri", new TableInfo.Column("personalDataCancelUri", "TEXT", false, 0, null, 1));
                // The default is the text "false", compared with what the file reports for the
                // column default; writing DEFAULT 0 in the CREATE statement instead would not
                // match.
                _columnsTconnectServer.put("hasPKCE", new TableInfo.Column("hasPKCE", "INTEGER", true, 0, "false", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTconnectServer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTconnectServer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTconnectServer = new TableInfo("tconnect_server", _columnsTconnectServer, _foreignKeysTconnectServer, _indicesTconnectServer);
                final TableInfo _existingTconnectServer = TableInfo.read(db, "tconnect_server");
                if (!_infoTconnectServer.equals(_existingTconnectServer)) {
                    return new RoomOpenHelper.ValidationResult(false, "tconnect_server(de.rendavia.mticket.model.tconnect.TConnectServerEntity).\n"
                            + " Expected:\n" + _infoTconnectServer + "\n"
                            + " Found:\n" + _existingTconnectServer);
                }
                // semester_id is the key; begin and end are plain NOT NULL integers.
                final HashMap<String, TableInfo.Column> _columnsSemester = new HashMap<String, TableInfo.Column>(5);
                _columnsSemester.put("semester_id", new TableInfo.Column("semester_id", "INTEGER", true, 1, null, 1));
                _columnsSemester.put("semester_type", new TableInfo.Column("semester_type", "INTEGER", true, 0, null, 1));
                _columnsSemester.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSemester.put("begin", new TableInfo.Column("begin", "INTEGER", true, 0, null, 1));
                _columnsSemester.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSemester = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSemester = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSemester = new TableInfo("semester", _columnsSemester, _foreignKeysSemester, _indicesSemester);
                final TableInfo _existingSemester = TableInfo.read(db, "semester");
                if (!_infoSemester.equals(_existingSemester)) {
                    return new RoomOpenHelper.ValidationResult(false, "semester(de.rendavia.mticket.model.semester.SemesterEntity).\n"
                            + " Expected:\n" + _infoSemester + "\n"
                            + " Found:\n" + _existingSemester);
                }
                // message_id is checked as an INTEGER primary key at position 1.
                final HashMap<String, TableInfo.Column> _columnsLogMessage = new HashMap<String, TableInfo.Column>(5);
                _columnsLogMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, 1));
                _columnsLogMessage.put("message_code", new TableInfo.Column("message_code", "TEXT", true, 0, null, 1));
                _columnsLogMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsLogMessage.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsLogMessage.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLogMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLogMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLogMessage = new TableInfo("log_message", _columnsLogMessage, _foreignKeysLogMessage, _indicesLogMessage);
                final TableInfo _existingLogMessage = TableInfo.read(db, "log_message");
                if (!_infoLogMessage.equals(_existingLogMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "log_message(de.rendavia.mticket.model.log.LogMessageEntity).\n"
                            + " Expected:\n" + _infoLogMessage + "\n"
                            + " Found:\n" + _existingLogMessage);
                }
                // customer_storage has two columns, keyed by name.
                final HashMap<String, TableInfo.Column> _columnsCustomerStorage = new HashMap<String, TableInfo.Column>(2);
                _columnsCustomerStorage.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsCustomerStorage.put("json_map", new TableInfo.Column("json_map", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerStorage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomerStorage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomerStorage = new TableInfo("customer_storage", _columnsCustomerStorage, _foreignKeysCustomerStorage, _indicesCustomerStorage);
                final TableInfo _existingCustomerStorage = TableInfo.read(db, "customer_storage");
                if (!_infoCustomerStorage.equals(_existingCustomerStorage)) {
                    return new RoomOpenHelper.ValidationResult(false, "customer_storage(de.rendavia.mticket.peer.storage.StorageEntity).\n"
                            + " Expected:\n" + _infoCustomerStorage + "\n"
                            + " Found:\n" + _existingCustomerStorage);
                }
                // The map keys use the bare names from and to, without backticks, because
                // TableInfo reports column names unquoted.
                final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(13);
                _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMessages.put("from", new TableInfo.Column("from", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("to", new TableInfo.Column("to", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsMessages.put("interval", new TableInfo.Column("interval", "TEXT", true, 0, null, 1));
                _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsMessages.put("actions", new TableInfo.Column("actions", "TEXT", false, 0, null, 1));
                _columnsMessages.put("historyLastShownTimestamp", new TableInfo.Column("historyLastShownTimestamp", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("historyLastShownSessionId", new TableInfo.Column("historyLastShownSessionId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("historyLastCancelTimestamp", new TableInfo.Column("historyLastCancelTimestamp", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("historyLastCancelSessionId", new TableInfo.Column("historyLastCancelSessionId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("historyNeverShowAgain", new TableInfo.Column("historyNeverShowAgain", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                final TableInfo _existingMessages = TableInfo.read(db, "messages");
                if (!_infoMessages.equals(_existingMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "messages(de.rendavia.mticket.messages.MessageEntity).\n"
                            + " Expected:\n" + _infoMessages + "\n"
                            + " Found:\n" + _existingMessages);
                }
                // ticket_user is checked for three columns, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsTicketUser = new HashMap<String, TableInfo.Column>(3);
                _columnsTicketUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTicketUser.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                _columnsTicketUser.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTicketUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTicketUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicketUser = new TableInfo("ticket_user", _columnsTicketUser, _foreignKeysTicketUser, _indicesTicketUser);
                final TableInfo _existingTicketUser = TableInfo.read(db, "ticket_user");
                if (!_infoTicketUser.equals(_existingTicketUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "ticket_user(de.rendavia.mticket.model.ticketuser.TicketUserEntity).\n"
                            + " Expected:\n" + _infoTicketUser + "\n"
                            + " Found:\n" + _existingTicketUser);
                }
                // holidays is checked for its id key and a NOT NULL timestamp.
                final HashMap<String, TableInfo.Column> _columnsHolidays = new HashMap<String, TableInfo.Column>(2);
                _columnsHolidays.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHolidays.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHolidays = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHolidays = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHolidays = new TableInfo("holidays", _columnsHolidays, _foreignKeysHolidays, _indicesHolidays);
                final TableInfo _existingHolidays = TableInfo.read(db, "holidays");
                if (!_infoHolidays.equals(_existingHolidays)) {
                    return new RoomOpenHelper.ValidationResult(false, "holidays(de.rendavia.mticket.model.manifest.HolidayEntity).\n"
                            + " Expected:\n" + _infoHolidays + "\n"
                            + " Found:\n" + _existingHolidays);
                }
                // Eight favorite columns; only the first three are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(8);
                _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFavorite.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFavorite.put("product_identifier", new TableInfo.Column("product_identifier", "TEXT", true, 0, null, 1));
                _columnsFavorite.put("product_ref", new TableInfo.Column("product_ref", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("product_path", new TableInfo.Column("product_path", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("favorite_field_summary", new TableInfo.Column("favorite_field_summary", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("next_action_type", new TableInfo.Column("next_action_type", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("next_action", new TableInfo.Column("next_action", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                final TableInfo _existingFavorite = TableInfo.read(db, "favorite");
                if (!_infoFavorite.equals(_existingFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite(de.rendavia.mticket.buyticket.favorite.BaseFavoriteEntity).\n"
                            + " Expected:\n" + _infoFavorite + "\n"
                            + " Found:\n" + _existingFavorite);
                }
                // Nine top_seller columns, and only description may be null.
                final HashMap<String, TableInfo.Column> _columnsTopSeller = new HashMap<String, TableInfo.Column>(9);
                _columnsTopSeller.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTopSeller.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTopSeller.put("product_identifier", new TableInfo.Column("product_identifier", "TEXT", true, 0, null, 1));
                _columnsTopSeller.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsTopSeller.put("parameter", new TableInfo.Column("parameter", "TEXT", true, 0, null, 1));
                _columnsTopSeller.put("parameter_hash", new TableInfo.Column("parameter_hash", "TEXT", true, 0, null, 1));
                _columnsTopSeller.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, 1));
                _columnsTopSeller.put("next_action_type", new TableInfo.Column("next_action_type", "TEXT", true, 0, null, 1));
                _columnsTopSeller.put("next_action", new TableInfo.Column("next_action", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTopSeller = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTopSeller = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTopSeller = new TableInfo("top_seller", _columnsTopSeller, _foreignKeysTopSeller, _indicesTopSeller);
                final TableInfo _existingTopSeller = TableInfo.read(db, "top_seller");
                if (!_infoTopSeller.equals(_existingTopSeller)) {
                    return new RoomOpenHelper.ValidationResult(false, "top_seller(de.rendavia.mticket.model.product.BaseTopSellerEntity).\n"
                            + " Expected:\n" + _infoTopSeller + "\n"
                            + " Found:\n" + _existingTopSeller);
                }
                // The capacity of 23 matches the product columns. Three of them carry defaults:
                // storableAsFavorite "0" and the two ticketSecurity columns "false".
                final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(23);
                _columnsProduct.put("product_identifier", new TableInfo.Column("product_identifier", "TEXT", true, 1, null, 1));
                _columnsProduct.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, 1));
                _columnsProduct.put("ticketMatchingName", new TableInfo.Column("ticketMatchingName", "TEXT", true, 0, null, 1));
                _columnsProduct.put("ticketDescription", new TableInfo.Column("ticketDescription", "TEXT", true, 0, null, 1));
                _columnsProduct.put("ticketDescriptionHtml", new TableInfo.Column("ticketDescriptionHtml", "TEXT", false, 0, null, 1));
                _columnsProduct.put("saleDateFrom", new TableInfo.Column("saleDateFrom", "INTEGER", false, 0, null, 1));
                _columnsProduct.put("saleDateTo", new TableInfo.Column("saleDateTo", "INTEGER", false, 0, null, 1));
                _columnsProduct.put("anonymous", new TableInfo.Column("anonymous", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("unsaleable", new TableInfo.Column("unsaleable", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("instantValidityHint", new TableInfo.Column("instantValidityHint", "TEXT", false, 0, null, 1));
                _columnsProduct.put("divergentPriceHint", new TableInfo.Column("divergentPriceHint", "TEXT", false, 0, null, 1));
                _columnsProduct.put("purchasableViaTimetable", new TableInfo.Column("purchasableViaTimetable", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
                _columnsProduct.put("storableAsFavorite", new TableInfo.Column("storableAsFavorite", "INTEGER", true, 0, "0", 1));
                _columnsProduct.put("processChangeRelation", new TableInfo.Column("processChangeRelation", "TEXT", false, 0, null, 1));
                _columnsProduct.put("needsAuthentication", new TableInfo.Column("needsAuthentication", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("semesterType", new TableInfo.Column("semesterType", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("startingPrice", new TableInfo.Column("startingPrice", "TEXT", false, 0, null, 1));
                _columnsProduct.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsProduct.put("blocks", new TableInfo.Column("blocks", "TEXT", true, 0, null, 1));
                _columnsProduct.put("nextAction", new TableInfo.Column("nextAction", "TEXT", true, 0, null, 1));
                _columnsProduct.put("ticketSecurityEnabled", new TableInfo.Column("ticketSecurityEnabled", "INTEGER", true, 0, "false", 1));
                _columnsProduct.put("ticketSecurityFallback", new TableInfo.Column("ticketSecurityFallback", "INTEGER", true, 0, "false", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                final TableInfo _existingProduct = TableInfo.read(db, "product");
                if (!_infoProduct.equals(_existingProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "product(de.rendavia.mticket.model.product.BaseProductEntity).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct);
                }
                // trip is checked for seven columns; valid_from, valid_to, validity_text and
                // description may be null.
                final HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<String, TableInfo.Column>(7);
                _columnsTrip.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTrip.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTrip.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsTrip.put("valid_from", new TableInfo.Column("valid_from", "INTEGER", false, 0, null, 1));
                _columnsTrip.put("valid_to", new TableInfo.Column("valid_to", "INTEGER", false, 0, null, 1));
                _columnsTrip.put("validity_text", new TableInfo.Column("validity_text", "TEXT", false, 0, null, 1));
                _columnsTrip.put("tickets", new TableInfo.Column("tickets", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTrip = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTrip = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTrip = new TableInfo("trip", _columnsTrip, _foreignKeysTrip, _indicesTrip);
                final TableInfo _existingTrip = TableInfo.read(db, "trip");
                if (!_infoTrip.equals(_existingTrip)) {
                    return new RoomOpenHelper.ValidationResult(false, "trip(de.rendavia.mticket.peer.trip.TripEntity).\n"
                            + " Expected:\n" + _infoTrip + "\n"
                            + " Found:\n" + _existingTrip);
                }
                // The largest table, with 26 columns. Its two security columns are expected to
                // default to "0".
                final HashMap<String, TableInfo.Column> _columnsTicketMeta = new HashMap<String, TableInfo.Column>(26);
                _columnsTicketMeta.put("meta_id", new TableInfo.Column("meta_id", "TEXT", true, 1, null, 1));
                _columnsTicketMeta.put("purchase_id", new TableInfo.Column("purchase_id", "TEXT", true, 0, null, 1));
                _columnsTicketMeta.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsTicketMeta.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsTicketMeta.put("anonymous", new TableInfo.Column("anonymous", "INTEGER", true, 0, null, 1));
                _columnsTicketMeta.put("customer_code", new TableInfo.Column("customer_code", "TEXT", true, 0, null, 1));
                _columnsTicketMeta.put("validity_begin", new TableInfo.Column("validity_begin", "INTEGER", true, 0, null, 1));
                _columnsTicketMeta.put("validity_end", new TableInfo.Column("validity_end", "INTEGER", true, 0, null, 1));
                _columnsTicketMeta.put("display_validity_end", new TableInfo.Column("display_validity_end", "INTEGER", true, 0, null, 1));
                _columnsTicketMeta.put("display_ticket_template_end", new TableInfo.Column("display_ticket_template_end", "INTEGER", true, 0, null, 1));
                _columnsTicketMeta.put("valid_date_time", new TableInfo.Column("valid_date_time", "TEXT", false, 0, null, 1));
                _columnsTicketMeta.put("purchase_timestamp", new TableInfo.Column("purchase_timestamp", "INTEGER", true, 0, null, 1));
                _columnsTicketMeta.put("distribution_method", new TableInfo.Column("distribution_method", "TEXT", true, 0, null, 1));
                _columnsTicketMeta.put("next_actions", new TableInfo.Column("next_actions", "TEXT", true, 0, null, 1));
                _columnsTicketMeta.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsTicketMeta.put("vat", new TableInfo.Column("vat", "TEXT", false, 0, null, 1));
                _columnsTicketMeta.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                _columnsTicketMeta.put("device_identifier", new TableInfo.Column("device_identifier", "TEXT", false, 0, null, 1));
                _columnsTicketMeta.put("activation", new TableInfo.Column("activation", "TEXT", true, 0, null, 1));
                _columnsTicketMeta.put("return_trip_validity_begin", new TableInfo.Column("return_trip_validity_begin", "INTEGER", false, 0, null, 1));
                _columnsTicketMeta.put("return_trip_validity_end", new TableInfo.Column("return_trip_validity_end", "INTEGER", false, 0, null, 1));
                _columnsTicketMeta.put("has_template", new TableInfo.Column("has_template", "INTEGER", true, 0, null, 1));
                _columnsTicketMeta.put("loading", new TableInfo.Column("loading", "INTEGER", true, 0, null, 1));
                _columnsTicketMeta.put("download_error", new TableInfo.Column("download_error", "INTEGER", true, 0, null, 1));
                _columnsTicketMeta.put("ticket_security_enabled", new TableInfo.Column("ticket_security_enabled", "INTEGER", true, 0, "0", 1));
                _columnsTicketMeta.put("ticket_security_fallback", new TableInfo.Column("ticket_security_fallback", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTicketMeta = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTicketMeta = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicketMeta = new TableInfo("ticket_meta", _columnsTicketMeta, _foreignKeysTicketMeta, _indicesTicketMeta);
                final TableInfo _existingTicketMeta = TableInfo.read(db, "ticket_meta");
                if (!_infoTicketMeta.equals(_existingTicketMeta)) {
                    return new RoomOpenHelper.ValidationResult(false, "ticket_meta(de.rendavia.mticket.peer.ticket.TicketMetaEntity).\n"
                            + " Expected:\n" + _infoTicketMeta + "\n"
                            + " Found:\n" + _existingTicketMeta);
                }
                // ticket is the last table checked; only its first three columns are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(8);
                _columnsTicket.put("ticket_id", new TableInfo.Column("ticket_id", "TEXT", true, 1, null, 1));
                _columnsTicket.put("purchase_id", new TableInfo.Column("purchase_id", "TEXT", true, 0, null, 1));
                _columnsTicket.put("meta", new TableInfo.Column("meta", "TEXT", true, 0, null, 1));
                _columnsTicket.put("meta_signature", new TableInfo.Column("meta_signature", "TEXT", false, 0, null, 1));
                _columnsTicket.put("template", new TableInfo.Column("template", "TEXT", false, 0, null, 1));
                _columnsTicket.put("template_signature", new TableInfo.Column("template_signature", "TEXT", false, 0, null, 1));
                _columnsTicket.put("certificate", new TableInfo.Column("certificate", "TEXT", false, 0, null, 1));
                _columnsTicket.put("aztec_content", new TableInfo.Column("aztec_content", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTicket = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTicket = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicket = new TableInfo("ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
                final TableInfo _existingTicket = TableInfo.read(db, "ticket");
                if (!_infoTicket.equals(_existingTicket)) {
                    return new RoomOpenHelper.ValidationResult(false, "ticket(de.rendavia.mticket.model.ticket.BaseTicketEntity).\n"
                            + " Expected:\n" + _infoTicket + "\n"
                            + " Found:\n" + _existingTicket);
                }
                // Reached only when all nineteen tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7224496413dd0715d999d8f04566aad3", "e1e0baf8b4775dc36f80c3b18df9402c");
        // config.name may be null, which asks the SupportSQLite helper for an in-memory database
        // instead of a file.
        final Context context = config.context;
        final String name = config.name;
        // The two false arguments leave useNoBackupDirectory and allowDataLossOnRecovery switched
        // off.
        final SupportSQLiteOpenHelper.Configuration openConfig =
                new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
        // The factory taken from the configuration chooses the concrete helper; this class never
        // opens the file itself.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(openConfig);
        return _helper;
    }

    // Deletes every row from all nineteen tables but keeps the tables and the schema. DELETE does
    // not reset sqlite_sequence, so if credit last issued id 57, the next credit row after
    // clearing gets 58, not 1.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // since the deletes and VACUUM can take a long time.
        super.assertNotMainThread();
        // Fetching the writable database opens the file if it is not open yet, which can run
        // create or migration first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Starting the transaction through super, not on _db, keeps the base class's own
            // bookkeeping in step with it.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `location`");
            _db.execSQL("DELETE FROM `invocation`");
            _db.execSQL("DELETE FROM `credit`");
            _db.execSQL("DELETE FROM `htaccess`");
            _db.execSQL("DELETE FROM `product_presets`");
            _db.execSQL("DELETE FROM `resource`");
            _db.execSQL("DELETE FROM `tconnect_server`");
            _db.execSQL("DELETE FROM `semester`");
            _db.execSQL("DELETE FROM `log_message`");
            _db.execSQL("DELETE FROM `customer_storage`");
            _db.execSQL("DELETE FROM `messages`");
            _db.execSQL("DELETE FROM `ticket_user`");
            _db.execSQL("DELETE FROM `holidays`");
            _db.execSQL("DELETE FROM `favorite`");
            _db.execSQL("DELETE FROM `top_seller`");
            _db.execSQL("DELETE FROM `product`");
            _db.execSQL("DELETE FROM `trip`");
            _db.execSQL("DELETE FROM `ticket_meta`");
            _db.execSQL("DELETE FROM `ticket`");
            // Marks success only after all nineteen deletes. If any of them throws, endTransaction
            // rolls back and every table keeps its rows.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether the deletes succeeded or not, so the transaction is never left open.
            super.endTransaction();
            // A full WAL checkpoint writes the log back into the main file before VACUUM. The
            // returned cursor is unused and closed at once to release it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside an open transaction, so it is skipped when a caller had its own
            // transaction open around this call; in that case the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Lists the nineteen tables whose changes observers can watch. There are no FTS shadow tables
    // and no views, so both maps are empty. A table left out of this list would still work but
    // would never notify observers.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "location","invocation","credit","htaccess","product_presets","resource","tconnect_server","semester","log_message","customer_storage","messages","ticket_user","holidays","favorite","top_seller","product","trip","ticket_meta","ticket");
    }

    // Tells Room, for each DAO interface, which type converter classes it needs. All nineteen
    // entries map to an empty list, so no converter has to be supplied when the database is built.
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LocationDao.class, Collections.emptyList());
        _typeConvertersMap.put(LoadSource.class, Collections.emptyList());
        _typeConvertersMap.put(CategoryRepository.class, Collections.emptyList());
        _typeConvertersMap.put(LogStorage.class, Collections.emptyList());
        _typeConvertersMap.put(HtaccessDao.class, Collections.emptyList());
        _typeConvertersMap.put(PaymentRepository.class, Collections.emptyList());
        _typeConvertersMap.put(BatchProcessor.class, Collections.emptyList());
        _typeConvertersMap.put(SemesterDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProductQueries.class, Collections.emptyList());
        _typeConvertersMap.put(TicketMetaUseCase.class, Collections.emptyList());
        _typeConvertersMap.put(TicketUserDao.class, Collections.emptyList());
        _typeConvertersMap.put(HolidayDaoApi.class, Collections.emptyList());
        _typeConvertersMap.put(Repository2.class, Collections.emptyList());
        _typeConvertersMap.put(FavoriteStore.class, Collections.emptyList());
        _typeConvertersMap.put(ServiceInterface.class, Collections.emptyList());
        _typeConvertersMap.put(LogMessageStore.class, Collections.emptyList());
        _typeConvertersMap.put(RecordingDao2.class, Collections.emptyList());
        _typeConvertersMap.put(TicketDao4.class, Collections.emptyList());
        _typeConvertersMap.put(TicketStorage.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    // No auto-migration needs a spec class, so an empty set is returned and Room requires nothing
    // extra from the builder.
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs =
                new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    // Returns fourteen steps that cover each version from 1 to 15. Room chains them by their start
    // and end versions, so a file at version 12 runs 12To13, 13To14 and 14To15 in turn. The spec
    // map is not read because getRequiredAutoMigrationSpecs asks for no specs.
    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList();
        _autoMigrations.add(new Migration1To2());
        _autoMigrations.add(new Migration2To3());
        _autoMigrations.add(new Migration3To4());
        _autoMigrations.add(new Migration4To5());
        _autoMigrations.add(new Migration5To6());
        _autoMigrations.add(new Migration6To7());
        _autoMigrations.add(new Migration7To8());
        _autoMigrations.add(new Migration8To9());
        _autoMigrations.add(new Migration9To10());
        _autoMigrations.add(new Migration10To11());
        _autoMigrations.add(new Migration11To12());
        _autoMigrations.add(new Migration12To13());
        _autoMigrations.add(new Migration13To14());
        _autoMigrations.add(new Migration14To15());
        return _autoMigrations;
    }

    // The first null check runs without a lock so later calls are cheap. The second check inside
    // the lock makes sure only one ProductDao is built when several threads arrive at once. The
    // instance is returned through the ProductQueries type.
    @Override
    public final ProductQueries getProductRepository() {
        if (_productDao != null) {
            return _productDao;
        } else {
            // The monitor is this database object, the one every getter in this class locks on, so
            // two threads building two different DAOs at the same moment wait on each other.
            synchronized(this) {
                if(_productDao == null) {
                    _productDao = new ProductDao(this);
                }
                // Returning from inside the block reads the field after any assignment just made,
                // so a caller never sees null.
                return _productDao;
            }
        }
    }

    // Returns the single TopSellerDaoImpl, held in _topSellerDao, as a ServiceInterface. The first
    // call builds it with this database and later calls skip the lock.
    @Override
    public final ServiceInterface getServiceInterface() {
        if (_topSellerDao != null) {
            return _topSellerDao;
        } else {
            synchronized(this) {
                if(_topSellerDao == null) {
                    _topSellerDao = new TopSellerDaoImpl(this);
                }
                return _topSellerDao;
            }
        }
    }

    // The unlocked read covers every call after the first. On the first call the recheck under the
    // lock keeps two racing threads from each creating a LocationDaoImpl.
    @Override
    public final LocationDao getLocationDao() {
        if (_locationDao != null) {
            return _locationDao;
        } else {
            synchronized(this) {
                if(_locationDao == null) {
                    _locationDao = new LocationDaoImpl(this);
                }
                return _locationDao;
            }
        }
    }

    // Returns the InvocationDao typed as LoadSource. Once set, the field is never replaced or
    // cleared by this class.
    @Override
    public final LoadSource getLoadSource() {
        if (_invocationDao != null) {
            return _invocationDao;
        } else {
            synchronized(this) {
                if(_invocationDao == null) {
                    _invocationDao = new InvocationDao(this);
                }
                return _invocationDao;
            }
        }
    }

    // The object behind CategoryRepository is a CreditRepository kept in _creditDao and built from
    // this database on first use.
    @Override
    public final CategoryRepository getCategoryRepository() {
        if (_creditDao != null) {
            return _creditDao;
        } else {
            synchronized(this) {
                if(_creditDao == null) {
                    _creditDao = new CreditRepository(this);
                }
                return _creditDao;
            }
        }
    }

    // Returns HtaccessRoomDao as HtaccessDao. It is created at most once per database instance, so
    // every caller shares the same object.
    @Override
    public final HtaccessDao getHtaccessDao() {
        if (_htaccessDao != null) {
            return _htaccessDao;
        } else {
            synchronized(this) {
                if(_htaccessDao == null) {
                    _htaccessDao = new HtaccessRoomDao(this);
                }
                return _htaccessDao;
            }
        }
    }

    // ProductPresetDao is created once and returned as LogStorage. The second check inside the
    // lock prevents a duplicate instance.
    @Override
    public final LogStorage getLogStorage() {
        if (_productPresetDao != null) {
            return _productPresetDao;
        } else {
            // The lock is the same database monitor used by all the other getters, so this
            // first-time build can briefly wait on another DAO being built.
            synchronized(this) {
                if(_productPresetDao == null) {
                    _productPresetDao = new ProductPresetDao(this);
                }
                return _productPresetDao;
            }
        }
    }

    // PaymentRepository calls go to one ResourceDaoImpl, built lazily under the shared lock and
    // handed this database.
    @Override
    public final PaymentRepository getPaymentRepository() {
        if (_resourceDao != null) {
            return _resourceDao;
        } else {
            synchronized(this) {
                if(_resourceDao == null) {
                    _resourceDao = new ResourceDaoImpl(this);
                }
                return _resourceDao;
            }
        }
    }

    // Returns the ServerRepository from _tConnectServerDao as a BatchProcessor, building it on the
    // first call only.
    @Override
    public final BatchProcessor getBatchProcessor() {
        if (_tConnectServerDao != null) {
            return _tConnectServerDao;
        } else {
            synchronized(this) {
                if(_tConnectServerDao == null) {
                    _tConnectServerDao = new ServerRepository(this);
                }
                return _tConnectServerDao;
            }
        }
    }

    // One TicketRepository2Impl per database, exposed as SemesterDao and created on first
    // call.
    @Override
    public final SemesterDao getTicketRepository() {
        if (_semesterDao != null) {
            return _semesterDao;
        } else {
            // Two threads that both saw null wait here; the one that enters second finds the field
            // set and returns the first thread's object.
            synchronized(this) {
                if(_semesterDao == null) {
                    _semesterDao = new TicketRepository2Impl(this);
                }
                return _semesterDao;
            }
        }
    }

    // LogMessageDao is built once under the lock on this instance and returned as LogMessageStore.
    @Override
    public final LogMessageStore getLogMessageDao() {
        if (_logMessageDao != null) {
            return _logMessageDao;
        } else {
            // The second null check is what keeps a second LogMessageDao from being built when two
            // first calls overlap.
            synchronized(this) {
                if(_logMessageDao == null) {
                    _logMessageDao = new LogMessageDao(this);
                }
                return _logMessageDao;
            }
        }
    }

    // Returns the CustomerStorageDao held in _customerStorageDao as Repository2, built once with
    // this database.
    @Override
    public final Repository2 getRepository() {
        if (_customerStorageDao != null) {
            return _customerStorageDao;
        } else {
            synchronized(this) {
                if(_customerStorageDao == null) {
                    _customerStorageDao = new CustomerStorageDao(this);
                }
                return _customerStorageDao;
            }
        }
    }

    // TicketMetaUseCase is served by a MessageDaoImpl stored in _messageDao; it is created on the
    // first call and reused afterwards.
    @Override
    public final TicketMetaUseCase getTicketMetaUseCase() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }

    // Returns a TicketUserDao2 as TicketUserDao. The field is volatile, so the fast path without
    // the lock is enough once it has been set.
    @Override
    public final TicketUserDao getTicketUserDao() {
        if (_ticketUserDao != null) {
            return _ticketUserDao;
        } else {
            synchronized(this) {
                if(_ticketUserDao == null) {
                    _ticketUserDao = new TicketUserDao2(this);
                }
                return _ticketUserDao;
            }
        }
    }

    // HolidayDao is created at most once and returned as HolidayDaoApi.
    @Override
    public final HolidayDaoApi getHolidayDao() {
        if (_holidayDao != null) {
            return _holidayDao;
        } else {
            // The object is built while the lock is held, so another getter waiting on the same
            // monitor resumes only after this constructor returns.
            synchronized(this) {
                if(_holidayDao == null) {
                    _holidayDao = new HolidayDao(this);
                }
                return _holidayDao;
            }
        }
    }

    // Lazily builds a single FavoriteDao, exposed as FavoriteStore, under the shared lock.
    @Override
    public final FavoriteStore getFavoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            // The field is written once, inside the lock; the fast path before it only reads.
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao(this);
                }
                return _favoriteDao;
            }
        }
    }

    // RecordingDao2 is answered by a TripDaoImpl in _tripDao, built with this database on first
    // call.
    @Override
    public final RecordingDao2 getRecordingDao() {
        if (_tripDao != null) {
            return _tripDao;
        } else {
            synchronized(this) {
                if(_tripDao == null) {
                    _tripDao = new TripDaoImpl(this);
                }
                return _tripDao;
            }
        }
    }

    // Returns the TicketMetaDao as TicketDao4. This getter and getTicketStorage use different
    // fields and return different objects.
    @Override
    public final TicketDao4 getTicketDao() {
        if (_ticketMetaDao != null) {
            return _ticketMetaDao;
        } else {
            synchronized(this) {
                if(_ticketMetaDao == null) {
                    _ticketMetaDao = new TicketMetaDao(this);
                }
                return _ticketMetaDao;
            }
        }
    }

    // Returns the TicketDao2 from _ticketDao as TicketStorage. It is the last of the nineteen
    // lazily built DAOs and follows the same double-checked pattern as the rest.
    @Override
    public final TicketStorage getTicketStorage() {
        if (_ticketDao != null) {
            return _ticketDao;
        } else {
            synchronized(this) {
                if(_ticketDao == null) {
                    _ticketDao = new TicketDao2(this);
                }
                return _ticketDao;
            }
        }
    }
}
