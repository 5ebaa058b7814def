/*
 * Implements the app's Room database over six tables. It supplies the open helper that creates,
 * drops, validates and opens the schema at version 7, an invalidation tracker that watches the
 * same six tables, a bulk wipe, and lazily built DAO instances. Room calls createOpenHelper and
 * createInvalidationTracker while setting the database up. On each open, the callback records the
 * connection in mDatabase and starts invalidation tracking before user callbacks run. The DAO
 * getters use this object both as their lock and as the database they are built on, so each DAO
 * exists at most once per database instance.
 */
package com.zentetia.android.ibex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao_Impl;
import com.zentetia.android.ibex.database.geohash.GeohashDataDao;
import com.zentetia.android.ibex.database.geohash.GeohashDataDao_Impl;
import com.zentetia.android.ibex.database.search.OfferAgentDao;
import com.zentetia.android.ibex.database.search.OfferAgentDao_Impl;
import com.zentetia.android.ibex.database.search.SearchQueryDao;
import com.zentetia.android.ibex.database.search.SearchQueryDao_Impl;
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao;
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDb_Impl extends AppRoomDb {
  // Cached DAO instances, null until first requested; this one and the four below are volatile so
  // a thread reading them outside the lock in the getters sees a fully built instance.
  private volatile ShoppinglistSuggestionDao _shoppinglistSuggestionDao;

  private volatile SearchQueryDao _searchQueryDao;

  private volatile GeohashDataDao _geohashDataDao;

  private volatile OfferAgentDao _offerAgentDao;

  private volatile ConversionSurveyDao _conversionSurveyDao;

  // Builds the open helper from the configuration: the schema callbacks below are wrapped in a
  // RoomOpenHelper, and the configured factory produces the helper for the configured context and
  // file name.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 7 is the schema version compared with the version stored in the file. The first trailing
    // string must equal the hash that createAllTables writes into room_master_table, and the
    // second is also accepted as a match. RoomOpenHelper compares the stored hash with these on
    // open, so changing the schema without both hashes agreeing makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppinglist_suggestion_table` (`word` TEXT NOT NULL, `frequency` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_query_table` (`query` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geohash_address_table` (`geohash` TEXT NOT NULL, `completeAddress` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `shortAddress` TEXT NOT NULL, PRIMARY KEY(`geohash`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offer_agent_table` (`id` TEXT NOT NULL, `offerAgent` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `publications_for_conversion_survey` (`publicationId` TEXT NOT NULL, `expireAt` INTEGER NOT NULL, `businessId` TEXT NOT NULL, `firstReadAt` INTEGER NOT NULL, `validFrom` INTEGER NOT NULL, PRIMARY KEY(`publicationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `businesses_for_conversion_survey` (`businessId` TEXT NOT NULL, `lastSurveyAt` INTEGER NOT NULL, PRIMARY KEY(`businessId`))");
        // room_master_table keeps a single row with id 42 holding the schema hash; INSERT OR
        // REPLACE overwrites that row instead of adding a second one when this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25febb9153a3bd0aed7279c3344b5a16')");
      }

      // Drops the six entity tables but leaves room_master_table in place, then tells each
      // registered callback about the destructive migration; RoomOpenHelper calls createAllTables
      // afterwards, which rewrites the hash row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `shoppinglist_suggestion_table`");
        _db.execSQL("DROP TABLE IF EXISTS `search_query_table`");
        _db.execSQL("DROP TABLE IF EXISTS `geohash_address_table`");
        _db.execSQL("DROP TABLE IF EXISTS `offer_agent_table`");
        _db.execSQL("DROP TABLE IF EXISTS `publications_for_conversion_survey`");
        _db.execSQL("DROP TABLE IF EXISTS `businesses_for_conversion_survey`");
        // mCallbacks can be null when no callbacks were configured, so each callback loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsShoppinglistSuggestionTable = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are: name, declared type, NOT NULL flag, position in the primary key (1
        // for the key column, 0 for all others), no default value, and the entity as origin.
        _columnsShoppinglistSuggestionTable.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppinglistSuggestionTable.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppinglistSuggestionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppinglistSuggestionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppinglistSuggestionTable = new TableInfo("shoppinglist_suggestion_table", _columnsShoppinglistSuggestionTable, _foreignKeysShoppinglistSuggestionTable, _indicesShoppinglistSuggestionTable);
        // TableInfo.read inspects the live table; a missing table comes back with no columns and
        // so fails the equals check.
        final TableInfo _existingShoppinglistSuggestionTable = TableInfo.read(_db, "shoppinglist_suggestion_table");
        if (! _infoShoppinglistSuggestionTable.equals(_existingShoppinglistSuggestionTable)) {
          // The message names the table and its entity class, followed by the expected and the
          // found shape, so a failure shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "shoppinglist_suggestion_table(com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestion).\n"
                  + " Expected:\n" + _infoShoppinglistSuggestionTable + "\n"
                  + " Found:\n" + _existingShoppinglistSuggestionTable);
        }
        // search_query_table: query is the TEXT key and count is a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSearchQueryTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchQueryTable.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchQueryTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchQueryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchQueryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchQueryTable = new TableInfo("search_query_table", _columnsSearchQueryTable, _foreignKeysSearchQueryTable, _indicesSearchQueryTable);
        final TableInfo _existingSearchQueryTable = TableInfo.read(_db, "search_query_table");
        if (! _infoSearchQueryTable.equals(_existingSearchQueryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_query_table(com.zentetia.android.ibex.database.search.SearchQuery).\n"
                  + " Expected:\n" + _infoSearchQueryTable + "\n"
                  + " Found:\n" + _existingSearchQueryTable);
        }
        // geohash_address_table: four required TEXT columns keyed by geohash; the map capacity of
        // 4 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsGeohashAddressTable = new HashMap<String, TableInfo.Column>(4);
        _columnsGeohashAddressTable.put("geohash", new TableInfo.Column("geohash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeohashAddressTable.put("completeAddress", new TableInfo.Column("completeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeohashAddressTable.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeohashAddressTable.put("shortAddress", new TableInfo.Column("shortAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeohashAddressTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeohashAddressTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeohashAddressTable = new TableInfo("geohash_address_table", _columnsGeohashAddressTable, _foreignKeysGeohashAddressTable, _indicesGeohashAddressTable);
        final TableInfo _existingGeohashAddressTable = TableInfo.read(_db, "geohash_address_table");
        if (! _infoGeohashAddressTable.equals(_existingGeohashAddressTable)) {
          return new RoomOpenHelper.ValidationResult(false, "geohash_address_table(com.zentetia.android.ibex.database.geohash.GeohashData).\n"
                  + " Expected:\n" + _infoGeohashAddressTable + "\n"
                  + " Found:\n" + _existingGeohashAddressTable);
        }
        // offer_agent_table: id is the TEXT key and offerAgent is a required TEXT column.
        final HashMap<String, TableInfo.Column> _columnsOfferAgentTable = new HashMap<String, TableInfo.Column>(2);
        _columnsOfferAgentTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferAgentTable.put("offerAgent", new TableInfo.Column("offerAgent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferAgentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferAgentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfferAgentTable = new TableInfo("offer_agent_table", _columnsOfferAgentTable, _foreignKeysOfferAgentTable, _indicesOfferAgentTable);
        final TableInfo _existingOfferAgentTable = TableInfo.read(_db, "offer_agent_table");
        if (! _infoOfferAgentTable.equals(_existingOfferAgentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "offer_agent_table(com.zentetia.android.ibex.database.search.OfferAgentEntry).\n"
                  + " Expected:\n" + _infoOfferAgentTable + "\n"
                  + " Found:\n" + _existingOfferAgentTable);
        }
        // publications_for_conversion_survey: publicationId is the key; expireAt, firstReadAt and
        // validFrom are required INTEGERs and businessId is a required TEXT column.
        final HashMap<String, TableInfo.Column> _columnsPublicationsForConversionSurvey = new HashMap<String, TableInfo.Column>(5);
        _columnsPublicationsForConversionSurvey.put("publicationId", new TableInfo.Column("publicationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublicationsForConversionSurvey.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublicationsForConversionSurvey.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublicationsForConversionSurvey.put("firstReadAt", new TableInfo.Column("firstReadAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublicationsForConversionSurvey.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPublicationsForConversionSurvey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPublicationsForConversionSurvey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPublicationsForConversionSurvey = new TableInfo("publications_for_conversion_survey", _columnsPublicationsForConversionSurvey, _foreignKeysPublicationsForConversionSurvey, _indicesPublicationsForConversionSurvey);
        final TableInfo _existingPublicationsForConversionSurvey = TableInfo.read(_db, "publications_for_conversion_survey");
        if (! _infoPublicationsForConversionSurvey.equals(_existingPublicationsForConversionSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "publications_for_conversion_survey(com.zentetia.android.ibex.database.catalog.PublicationForConversionSurvey).\n"
                  + " Expected:\n" + _infoPublicationsForConversionSurvey + "\n"
                  + " Found:\n" + _existingPublicationsForConversionSurvey);
        }
        // Last table checked. A new entity needs its own block here and matching statements in
        // createAllTables, dropAllTables and clearAllTables, plus an entry in the tracker list.
        final HashMap<String, TableInfo.Column> _columnsBusinessesForConversionSurvey = new HashMap<String, TableInfo.Column>(2);
        _columnsBusinessesForConversionSurvey.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessesForConversionSurvey.put("lastSurveyAt", new TableInfo.Column("lastSurveyAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusinessesForConversionSurvey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusinessesForConversionSurvey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusinessesForConversionSurvey = new TableInfo("businesses_for_conversion_survey", _columnsBusinessesForConversionSurvey, _foreignKeysBusinessesForConversionSurvey, _indicesBusinessesForConversionSurvey);
        final TableInfo _existingBusinessesForConversionSurvey = TableInfo.read(_db, "businesses_for_conversion_survey");
        if (! _infoBusinessesForConversionSurvey.equals(_existingBusinessesForConversionSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "businesses_for_conversion_survey(com.zentetia.android.ibex.database.catalog.BusinessForConversionSurvey).\n"
                  + " Expected:\n" + _infoBusinessesForConversionSurvey + "\n"
                  + " Found:\n" + _existingBusinessesForConversionSurvey);
        }
        // Reached only when all six tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "25febb9153a3bd0aed7279c3344b5a16", "c8fcd2ee4832a2eedb01410dbb315a46");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration builds the actual helper, so this class does not
    // depend on which SQLite implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shoppinglist_suggestion_table","search_query_table","geohash_address_table","offer_agent_table","publications_for_conversion_survey","businesses_for_conversion_survey");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database is configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction begins through the database object rather than through _db, so
      // invalidation tracking sees its end and notifies observers of the deleted rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `shoppinglist_suggestion_table`");
      _db.execSQL("DELETE FROM `search_query_table`");
      _db.execSQL("DELETE FROM `geohash_address_table`");
      _db.execSQL("DELETE FROM `offer_agent_table`");
      _db.execSQL("DELETE FROM `publications_for_conversion_survey`");
      _db.execSQL("DELETE FROM `businesses_for_conversion_survey`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a DELETE throws, and the deletes are rolled back when
      // setTransactionSuccessful was never reached.
      super.endTransaction();
      // A full WAL checkpoint moves the logged changes into the main file before VACUUM rebuilds
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction. When this method runs within an outer
      // transaction, the deletes still happen but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check that every required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShoppinglistSuggestionDao.class, ShoppinglistSuggestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchQueryDao.class, SearchQueryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeohashDataDao.class, GeohashDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfferAgentDao.class, OfferAgentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversionSurveyDao.class, ConversionSurveyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public ShoppinglistSuggestionDao shoppinglistSuggestionDao() {
    if (_shoppinglistSuggestionDao != null) {
      return _shoppinglistSuggestionDao;
    } else {
      synchronized(this) {
        if(_shoppinglistSuggestionDao == null) {
          _shoppinglistSuggestionDao = new ShoppinglistSuggestionDao_Impl(this);
        }
        return _shoppinglistSuggestionDao;
      }
    }
  }

  @Override
  public SearchQueryDao searchQueryDao() {
    if (_searchQueryDao != null) {
      return _searchQueryDao;
    } else {
      synchronized(this) {
        if(_searchQueryDao == null) {
          _searchQueryDao = new SearchQueryDao_Impl(this);
        }
        return _searchQueryDao;
      }
    }
  }

  @Override
  public GeohashDataDao geohashDataDao() {
    if (_geohashDataDao != null) {
      return _geohashDataDao;
    } else {
      synchronized(this) {
        if(_geohashDataDao == null) {
          _geohashDataDao = new GeohashDataDao_Impl(this);
        }
        return _geohashDataDao;
      }
    }
  }

  @Override
  public OfferAgentDao offerAgentDao() {
    if (_offerAgentDao != null) {
      return _offerAgentDao;
    } else {
      synchronized(this) {
        if(_offerAgentDao == null) {
          _offerAgentDao = new OfferAgentDao_Impl(this);
        }
        return _offerAgentDao;
      }
    }
  }

  @Override
  public ConversionSurveyDao conversionSurveyDao() {
    if (_conversionSurveyDao != null) {
      return _conversionSurveyDao;
    } else {
      synchronized(this) {
        if(_conversionSurveyDao == null) {
          _conversionSurveyDao = new ConversionSurveyDao_Impl(this);
        }
        return _conversionSurveyDao;
      }
    }
  }
}
