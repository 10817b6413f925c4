/*
 * Defines the schema for the tables ZCDCITY, railstations, Airports and ZCDCITYZENSHIP and gives
 * it to Room through an open helper whose delegate creates, drops and validates those tables at
 * schema version 1. createOpenHelper wires that delegate into a SupportSQLiteOpenHelper built from
 * the supplied configuration. On open, the delegate stores the database and starts the
 * invalidation tracker, which watches the same four tables. clearAllTables empties all four in one
 * transaction and then compacts the file. Each DAO getter lazily builds one DAO per database
 * instance and passes this object in, so every DAO query runs on the shared open helper.
 */
package com.valnevik.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valnevik.database.dao.AirportsDao;
import com.valnevik.database.dao.AirportsDao_Impl;
import com.valnevik.database.dao.CitiesDao;
import com.valnevik.database.dao.CitiesDao_Impl;
import com.valnevik.database.dao.CitizenshipDao;
import com.valnevik.database.dao.CitizenshipDao_Impl;
import com.valnevik.database.dao.StationsDao;
import com.valnevik.database.dao.StationsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class ValnevikDatabase_Impl extends ValnevikDatabase {
  /**
   * Cached DAO, null until citiesDao() first runs. This field and the next three are volatile, so
   * a thread that reads one outside the lock sees either null or a fully constructed instance.
   */
  public volatile CitiesDao _citiesDao;

  public volatile StationsDao _stationsDao;

  public volatile AirportsDao _airportsDao;

  public volatile CitizenshipDao _citizenshipDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the stored version
    // to choose between create, migrate and plain open. The two trailing strings are hashes that
    // RoomOpenHelper checks against room_master_table, and the first must stay identical to the
    // one inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds the table without failing.
        // Each column's type and NOT NULL flag must match validateMigration exactly, or the open
        // after a migration throws. In ZCDCITY, only Z_PK and ZPRIORITY are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZCDCITY` (`Z_PK` INTEGER NOT NULL, `ZCITYCODE` TEXT, `ZCITYRU` TEXT, `ZCITYEN` TEXT, `ZCITYALTERNATERU` TEXT, `ZCITYALTERNATEEN` TEXT, `ZCOUNTRYNAMERU` TEXT, `ZCOUNTRYCODE` TEXT, `ZPRIORITY` INTEGER NOT NULL, PRIMARY KEY(`Z_PK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `railstations` (`id` INTEGER NOT NULL, `station_code` INTEGER NOT NULL, `rus_name` TEXT NOT NULL, `alternate_rus_name` TEXT, `country_code` TEXT NOT NULL, `is_city` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Airports` (`id` INTEGER NOT NULL, `name_rus` TEXT NOT NULL, `city_rus` TEXT NOT NULL, `iata_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZCDCITYZENSHIP` (`Z_PK` INTEGER NOT NULL, `ZCODE` TEXT NOT NULL, `ZCODEISO` TEXT NOT NULL, `ZNAMERU` TEXT NOT NULL, `ZPHONECODE` TEXT NOT NULL, PRIMARY KEY(`Z_PK`))");
        // room_master_table keeps a single row keyed 42 that holds the identity hash. INSERT OR
        // REPLACE overwrites that row instead of adding a second one, and the stored string must
        // equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a22b77813dbfb16bf1a782a6cccc5a31\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four entity tables and leaves room_master_table in place. It is used when
        // the schema is rebuilt from scratch, with createAllTables run afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `ZCDCITY`");
        _db.execSQL("DROP TABLE IF EXISTS `railstations`");
        _db.execSQL("DROP TABLE IF EXISTS `Airports`");
        _db.execSQL("DROP TABLE IF EXISTS `ZCDCITYZENSHIP`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks comes from the database builder and is null when none were added. Callbacks
        // are invoked in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first, so the base class holds the open database before the tracker is initialised
        // and before callbacks are told the database is open.
        mDatabase = _db;
        // Installs change tracking for the tables named in createInvalidationTracker on this
        // connection. Without it, observers of those tables are not notified of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected description, reads the live
      // one with TableInfo.read, and throws IllegalStateException showing both on the first
      // mismatch. A migration that leaves a wrong type, nullability or key therefore fails at open
      // instead of on a later query.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsZcdcity = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, SQL type, NOT NULL flag and position in the primary key,
        // where 0 means not part of the key. Z_PK is 1, the only key column.
        _columnsZcdcity.put("Z_PK", new TableInfo.Column("Z_PK", "INTEGER", true, 1));
        _columnsZcdcity.put("ZCITYCODE", new TableInfo.Column("ZCITYCODE", "TEXT", false, 0));
        _columnsZcdcity.put("ZCITYRU", new TableInfo.Column("ZCITYRU", "TEXT", false, 0));
        _columnsZcdcity.put("ZCITYEN", new TableInfo.Column("ZCITYEN", "TEXT", false, 0));
        _columnsZcdcity.put("ZCITYALTERNATERU", new TableInfo.Column("ZCITYALTERNATERU", "TEXT", false, 0));
        _columnsZcdcity.put("ZCITYALTERNATEEN", new TableInfo.Column("ZCITYALTERNATEEN", "TEXT", false, 0));
        _columnsZcdcity.put("ZCOUNTRYNAMERU", new TableInfo.Column("ZCOUNTRYNAMERU", "TEXT", false, 0));
        _columnsZcdcity.put("ZCOUNTRYCODE", new TableInfo.Column("ZCOUNTRYCODE", "TEXT", false, 0));
        _columnsZcdcity.put("ZPRIORITY", new TableInfo.Column("ZPRIORITY", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so the live table must have none either or the
        // comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysZcdcity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZcdcity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZcdcity = new TableInfo("ZCDCITY", _columnsZcdcity, _foreignKeysZcdcity, _indicesZcdcity);
        final TableInfo _existingZcdcity = TableInfo.read(_db, "ZCDCITY");
        // The column map is keyed by name, so the order of the put calls does not affect the
        // comparison.
        if (! _infoZcdcity.equals(_existingZcdcity)) {
          throw new IllegalStateException("Migration didn't properly handle ZCDCITY(com.valnevik.database.entities.City).\n"
                  + " Expected:\n" + _infoZcdcity + "\n"
                  + " Found:\n" + _existingZcdcity);
        }
        // Unlike ZCDCITY, almost every railstations column is NOT NULL; only alternate_rus_name
        // may hold null.
        final HashMap<String, TableInfo.Column> _columnsRailstations = new HashMap<String, TableInfo.Column>(7);
        _columnsRailstations.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRailstations.put("station_code", new TableInfo.Column("station_code", "INTEGER", true, 0));
        _columnsRailstations.put("rus_name", new TableInfo.Column("rus_name", "TEXT", true, 0));
        _columnsRailstations.put("alternate_rus_name", new TableInfo.Column("alternate_rus_name", "TEXT", false, 0));
        _columnsRailstations.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0));
        _columnsRailstations.put("is_city", new TableInfo.Column("is_city", "INTEGER", true, 0));
        _columnsRailstations.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRailstations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRailstations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRailstations = new TableInfo("railstations", _columnsRailstations, _foreignKeysRailstations, _indicesRailstations);
        final TableInfo _existingRailstations = TableInfo.read(_db, "railstations");
        if (! _infoRailstations.equals(_existingRailstations)) {
          throw new IllegalStateException("Migration didn't properly handle railstations(com.valnevik.database.entities.Station).\n"
                  + " Expected:\n" + _infoRailstations + "\n"
                  + " Found:\n" + _existingRailstations);
        }
        // All four Airports columns are NOT NULL, matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsAirports = new HashMap<String, TableInfo.Column>(4);
        _columnsAirports.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAirports.put("name_rus", new TableInfo.Column("name_rus", "TEXT", true, 0));
        _columnsAirports.put("city_rus", new TableInfo.Column("city_rus", "TEXT", true, 0));
        _columnsAirports.put("iata_code", new TableInfo.Column("iata_code", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirports = new TableInfo("Airports", _columnsAirports, _foreignKeysAirports, _indicesAirports);
        final TableInfo _existingAirports = TableInfo.read(_db, "Airports");
        if (! _infoAirports.equals(_existingAirports)) {
          throw new IllegalStateException("Migration didn't properly handle Airports(com.valnevik.database.entities.Airport).\n"
                  + " Expected:\n" + _infoAirports + "\n"
                  + " Found:\n" + _existingAirports);
        }
        // All five ZCDCITYZENSHIP columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsZcdcityzenship = new HashMap<String, TableInfo.Column>(5);
        _columnsZcdcityzenship.put("Z_PK", new TableInfo.Column("Z_PK", "INTEGER", true, 1));
        _columnsZcdcityzenship.put("ZCODE", new TableInfo.Column("ZCODE", "TEXT", true, 0));
        _columnsZcdcityzenship.put("ZCODEISO", new TableInfo.Column("ZCODEISO", "TEXT", true, 0));
        _columnsZcdcityzenship.put("ZNAMERU", new TableInfo.Column("ZNAMERU", "TEXT", true, 0));
        _columnsZcdcityzenship.put("ZPHONECODE", new TableInfo.Column("ZPHONECODE", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZcdcityzenship = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZcdcityzenship = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZcdcityzenship = new TableInfo("ZCDCITYZENSHIP", _columnsZcdcityzenship, _foreignKeysZcdcityzenship, _indicesZcdcityzenship);
        final TableInfo _existingZcdcityzenship = TableInfo.read(_db, "ZCDCITYZENSHIP");
        if (! _infoZcdcityzenship.equals(_existingZcdcityzenship)) {
          throw new IllegalStateException("Migration didn't properly handle ZCDCITYZENSHIP(com.valnevik.database.entities.Citizenship).\n"
                  + " Expected:\n" + _infoZcdcityzenship + "\n"
                  + " Found:\n" + _existingZcdcityzenship);
        }
      }
    }, "a22b77813dbfb16bf1a782a6cccc5a31", "c53c5adf548dde95244866e2ccdcc6f5");
    // The helper opens the file named in the configuration with the callback above, so every open
    // passes through the create, migrate and validate steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation. Nothing is opened yet,
    // so no callback runs until a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only the tables listed here can notify observers, and the names must match those used in
    // queries.
    return new InvalidationTracker(this, "ZCDCITY","railstations","Airports","ZCDCITYZENSHIP");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // The four DELETEs commit together or not at all. If one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `ZCDCITY`");
      _db.execSQL("DELETE FROM `railstations`");
      _db.execSQL("DELETE FROM `Airports`");
      _db.execSQL("DELETE FROM `ZCDCITYZENSHIP`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Flushes the write-ahead log into the main file. The cursor is closed at once because only
      // the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // open. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read avoids synchronizing once the DAO exists, and the
   * second null check under the lock keeps two threads from each building one.
   */
  @Override
  public CitiesDao citiesDao() {
    if (_citiesDao != null) {
      return _citiesDao;
    } else {
      synchronized(this) {
        if(_citiesDao == null) {
          _citiesDao = new CitiesDao_Impl(this);
        }
        return _citiesDao;
      }
    }
  }

  @Override
  public StationsDao stationsDao() {
    if (_stationsDao != null) {
      return _stationsDao;
    } else {
      synchronized(this) {
        if(_stationsDao == null) {
          _stationsDao = new StationsDao_Impl(this);
        }
        return _stationsDao;
      }
    }
  }

  @Override
  public AirportsDao airportsDao() {
    if (_airportsDao != null) {
      return _airportsDao;
    } else {
      synchronized(this) {
        if(_airportsDao == null) {
          _airportsDao = new AirportsDao_Impl(this);
        }
        return _airportsDao;
      }
    }
  }

  /**
   * All four getters lock on this same object, so creating one DAO briefly blocks creation of the
   * others.
   */
  @Override
  public CitizenshipDao citizenshipDao() {
    if (_citizenshipDao != null) {
      return _citizenshipDao;
    } else {
      synchronized(this) {
        if(_citizenshipDao == null) {
          _citizenshipDao = new CitizenshipDao_Impl(this);
        }
        return _citizenshipDao;
      }
    }
  }
}
