/*
 * Builds the Room database for two tables, MarketStateData and stock_master. createOpenHelper
 * supplies the delegate that creates, drops, opens and validates the schema, and wraps it in the
 * SQLite open helper made by the configured factory. createInvalidationTracker registers the two
 * tables for change tracking, clearAllTables empties both, and each DAO accessor builds one shared
 * DAO implementation on first use. The CREATE statements, the expected TableInfo in
 * onValidateSchema and the table names in the tracker and clearAllTables must all describe the
 * same tables, because opening fails when validation finds a different schema on disk.
 */
package co.kr.braterex.master.master.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co.kr.braterex.master.master.dao.MarketStateDao;
import co.kr.braterex.master.master.dao.MarketStateDao_Impl;
import co.kr.braterex.master.master.dao.StockMasterDao;
import co.kr.braterex.master.master.dao.StockMasterDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MasterDatabase_Impl extends MasterDatabase {
  // Built lazily by marketStateDao(). It is volatile so that a thread reading it outside the lock
  // sees a fully constructed DAO.
  private volatile MarketStateDao _marketStateDao;

  // Same lazy, volatile holder for the DAO that masterDao() returns.
  private volatile StockMasterDao _stockMasterDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate declares schema version 1. The first hash string passed after it is the same
    // value that createAllTables writes into room_master_table. On open, RoomOpenHelper compares
    // the stored value against these hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // exchangeCountry, not id, is the primary key, so there is one row per exchange country
        // and id may be null. The NOT NULL flags here must match the notNull arguments in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarketStateData` (`id` INTEGER, `exchangeCountry` TEXT NOT NULL, `timestamp` INTEGER, `count` INTEGER, `spotCount` INTEGER, `indexCount` INTEGER, PRIMARY KEY(`exchangeCountry`))");
        // Every NOT NULL column here, such as shortCode or basePrice, has a true notNull flag in
        // the expected TableInfo below, and code is the only key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stock_master` (`code` TEXT NOT NULL, `exchangeCountry` TEXT, `exchangeCountryName` TEXT, `market` TEXT, `isin` TEXT, `tickerSymbol` TEXT, `shortCode` TEXT NOT NULL, `koreanName` TEXT, `searchCho` TEXT, `englishName` TEXT, `countryCode` TEXT, `currencyISOCode` TEXT, `listedSharesCount` INTEGER NOT NULL, `basePrice` REAL NOT NULL, `upperLimitPrice` REAL NOT NULL, `lowerLimitPrice` REAL NOT NULL, `isTradingSuspended` INTEGER NOT NULL, `securityGroup` TEXT, `marketWarning` TEXT, `isAdministrativeIssue` INTEGER NOT NULL, `kospi200Sector` TEXT, `isPreDelistingTrading` INTEGER NOT NULL, `valuationPrice` REAL NOT NULL, `isLowLiquidity` INTEGER NOT NULL, `isAbnormalRising` INTEGER NOT NULL, `isMarketCaution` INTEGER NOT NULL, `shortTermOverHeating` TEXT, `decimalPlace` INTEGER NOT NULL, `isIndex` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `delisted` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        // These five non-unique, single-column indexes must keep exactly these names, because
        // onValidateSchema compares index names and columns with what is on disk.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_master_shortCode` ON `stock_master` (`shortCode`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_master_exchangeCountry` ON `stock_master` (`exchangeCountry`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_master_market` ON `stock_master` (`market`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_master_searchCho` ON `stock_master` (`searchCho`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_master_exchangeCountryName` ON `stock_master` (`exchangeCountryName`)");
        // This one-row table holds the schema identity hash that later opens compare against, so a
        // schema change that does not come with a matching hash is detected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efb5fdc7d521b308b8bf2bdb5341a1db')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Runs on a destructive migration. Both entity tables are dropped, and RoomOpenHelper then
        // recreates them through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `MarketStateData`");
        _db.execSQL("DROP TABLE IF EXISTS `stock_master`");
        // mCallbacks is null when no callbacks were registered, so each loop is guarded. Callbacks
        // are notified only after both drops succeed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        // Called when the database file is first created, after createAllTables, so registered
        // callbacks can seed the new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before user
        // callbacks run, so that both see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary-key position, default value and
        // origin. For example, exchangeCountry is (TEXT, true, 1), meaning NOT NULL and the first
        // key column, while id is (INTEGER, false, 0), meaning nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsMarketStateData = new HashMap<String, TableInfo.Column>(6);
        _columnsMarketStateData.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketStateData.put("exchangeCountry", new TableInfo.Column("exchangeCountry", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketStateData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketStateData.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketStateData.put("spotCount", new TableInfo.Column("spotCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketStateData.put("indexCount", new TableInfo.Column("indexCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarketStateData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarketStateData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarketStateData = new TableInfo("MarketStateData", _columnsMarketStateData, _foreignKeysMarketStateData, _indicesMarketStateData);
        // TableInfo.read inspects the actual table on disk. equals compares columns, foreign keys
        // and indexes, so a missing index also counts as a mismatch.
        final TableInfo _existingMarketStateData = TableInfo.read(_db, "MarketStateData");
        if (!_infoMarketStateData.equals(_existingMarketStateData)) {
          // A false result makes RoomOpenHelper fail the open with this expected-versus-found
          // text, which names the entity class for the table.
          return new RoomOpenHelper.ValidationResult(false, "MarketStateData(co.kr.braterex.master.master.model.MarketStateData).\n"
                  + " Expected:\n" + _infoMarketStateData + "\n"
                  + " Found:\n" + _existingMarketStateData);
        }
        // stock_master has 31 columns. code is the only primary key column, at position 1, and
        // shortCode is NOT NULL but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsStockMaster = new HashMap<String, TableInfo.Column>(31);
        _columnsStockMaster.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("exchangeCountry", new TableInfo.Column("exchangeCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("exchangeCountryName", new TableInfo.Column("exchangeCountryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("market", new TableInfo.Column("market", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("isin", new TableInfo.Column("isin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("tickerSymbol", new TableInfo.Column("tickerSymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("shortCode", new TableInfo.Column("shortCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("koreanName", new TableInfo.Column("koreanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("searchCho", new TableInfo.Column("searchCho", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("englishName", new TableInfo.Column("englishName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("currencyISOCode", new TableInfo.Column("currencyISOCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("listedSharesCount", new TableInfo.Column("listedSharesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("basePrice", new TableInfo.Column("basePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("upperLimitPrice", new TableInfo.Column("upperLimitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("lowerLimitPrice", new TableInfo.Column("lowerLimitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("isTradingSuspended", new TableInfo.Column("isTradingSuspended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("securityGroup", new TableInfo.Column("securityGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("marketWarning", new TableInfo.Column("marketWarning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("isAdministrativeIssue", new TableInfo.Column("isAdministrativeIssue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("kospi200Sector", new TableInfo.Column("kospi200Sector", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("isPreDelistingTrading", new TableInfo.Column("isPreDelistingTrading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("valuationPrice", new TableInfo.Column("valuationPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("isLowLiquidity", new TableInfo.Column("isLowLiquidity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("isAbnormalRising", new TableInfo.Column("isAbnormalRising", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("isMarketCaution", new TableInfo.Column("isMarketCaution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("shortTermOverHeating", new TableInfo.Column("shortTermOverHeating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("decimalPlace", new TableInfo.Column("decimalPlace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("isIndex", new TableInfo.Column("isIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockMaster.put("delisted", new TableInfo.Column("delisted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockMaster = new HashSet<TableInfo.ForeignKey>(0);
        // Each index is non-unique (false) and ascending on one column. Renaming one here without
        // changing the matching CREATE INDEX fails validation.
        final HashSet<TableInfo.Index> _indicesStockMaster = new HashSet<TableInfo.Index>(5);
        _indicesStockMaster.add(new TableInfo.Index("index_stock_master_shortCode", false, Arrays.asList("shortCode"), Arrays.asList("ASC")));
        _indicesStockMaster.add(new TableInfo.Index("index_stock_master_exchangeCountry", false, Arrays.asList("exchangeCountry"), Arrays.asList("ASC")));
        _indicesStockMaster.add(new TableInfo.Index("index_stock_master_market", false, Arrays.asList("market"), Arrays.asList("ASC")));
        _indicesStockMaster.add(new TableInfo.Index("index_stock_master_searchCho", false, Arrays.asList("searchCho"), Arrays.asList("ASC")));
        _indicesStockMaster.add(new TableInfo.Index("index_stock_master_exchangeCountryName", false, Arrays.asList("exchangeCountryName"), Arrays.asList("ASC")));
        final TableInfo _infoStockMaster = new TableInfo("stock_master", _columnsStockMaster, _foreignKeysStockMaster, _indicesStockMaster);
        final TableInfo _existingStockMaster = TableInfo.read(_db, "stock_master");
        if (!_infoStockMaster.equals(_existingStockMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "stock_master(co.kr.braterex.master.master.model.StockMasterData).\n"
                  + " Expected:\n" + _infoStockMaster + "\n"
                  + " Found:\n" + _existingStockMaster);
        }
        // Reached only when both tables match, which lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "efb5fdc7d521b308b8bf2bdb5341a1db", "12ae62a3c77f82c0435fb438dafe6862");
    // The helper opens the file named in the Room configuration, and a null name gives an
    // in-memory database. The callback above drives create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The SQLite helper comes from whichever factory the Room builder was given.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The two table names
    // listed must match the tables that queries use, or observers of those tables are not
    // notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MarketStateData","stock_master");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because deleting every row and vacuuming both block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure leaves neither table emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MarketStateData`");
      _db.execSQL("DELETE FROM `stock_master`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed delete is rolled back rather than left open.
      super.endTransaction();
      // A full WAL checkpoint moves the deletes into the main file before VACUUM. The cursor it
      // returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction above only closed the inner level, inTransaction stays true
      // and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, which Room checks
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MarketStateDao.class, MarketStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockMasterDao.class, StockMasterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public MarketStateDao marketStateDao() {
    // Double-checked locking: the unsynchronized read returns an existing DAO cheaply. The second
    // null check, under the lock on this, ensures that concurrent first calls create only one
    // MarketStateDao_Impl.
    if (_marketStateDao != null) {
      return _marketStateDao;
    } else {
      synchronized(this) {
        if(_marketStateDao == null) {
          _marketStateDao = new MarketStateDao_Impl(this);
        }
        return _marketStateDao;
      }
    }
  }

  @Override
  public StockMasterDao masterDao() {
    // The same double-checked pattern gives one StockMasterDao_Impl per database instance.
    if (_stockMasterDao != null) {
      return _stockMasterDao;
    } else {
      synchronized(this) {
        if(_stockMasterDao == null) {
          _stockMasterDao = new StockMasterDao_Impl(this);
        }
        return _stockMasterDao;
      }
    }
  }
}
