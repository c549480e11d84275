/*
 * Implements that database. Its open helper creates cardDetailTable at schema version 1 and checks
 * an existing file against the expected column layout. onOpen stores the live handle and starts
 * invalidation tracking, so createOpenHelper must have run before the DAO is used. clearAllTables
 * wipes the card rows inside a transaction, and creditCardDao lazily builds one DAO that is shared
 * through this instance.
 */
package com.quarizo.onestopkitchen.table;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

import com.quarizo.onestopkitchen.model.creditcarddao.CreditCardDao;
import com.quarizo.onestopkitchen.model.creditcarddao.CreditCardDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO is created lazily; volatile lets the unlocked null check in creditCardDao see an
   * instance fully published by another thread.
   */
  private volatile CreditCardDao _creditCardDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version; the two hash strings passed after the
    // delegate let Room tell whether the on-disk schema matches this one.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is the only nullable column, so an insert may leave it null and SQLite assigns
        // the next AUTOINCREMENT key; every card field must be non-null text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cardDetailTable` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT, `cardHolderName` TEXT NOT NULL, `cardNumber` TEXT NOT NULL, `cardCvv` TEXT NOT NULL, `cardExpMonth` TEXT NOT NULL, `cardExpYear` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cda68f7f78c33eecff2d506fb496500')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the card table is dropped; each registered callback is then told that data was
        // destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `cardDetailTable`");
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
        // The opened handle is kept for the base class and tracking starts before user callbacks
        // run, so those callbacks already see a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In the expected layout the third Column argument marks NOT NULL and the fourth is the
        // primary-key position: 1 for userId and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsCardDetailTable = new HashMap<String, TableInfo.Column>(6);
        _columnsCardDetailTable.put("userId", new TableInfo.Column("userId", "INTEGER", false, 1, null, 1));
        _columnsCardDetailTable.put("cardHolderName", new TableInfo.Column("cardHolderName", "TEXT", true, 0, null, 1));
        _columnsCardDetailTable.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", true, 0, null, 1));
        _columnsCardDetailTable.put("cardCvv", new TableInfo.Column("cardCvv", "TEXT", true, 0, null, 1));
        _columnsCardDetailTable.put("cardExpMonth", new TableInfo.Column("cardExpMonth", "TEXT", true, 0, null, 1));
        _columnsCardDetailTable.put("cardExpYear", new TableInfo.Column("cardExpYear", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardDetailTable = new TableInfo("cardDetailTable", _columnsCardDetailTable, _foreignKeysCardDetailTable, _indicesCardDetailTable);
        final TableInfo _existingCardDetailTable = TableInfo.read(_db, "cardDetailTable");
        // Any difference, such as a missing column or a changed type, fails validation, and the
        // message shows both layouts instead of opening a mismatched table.
        if (! _infoCardDetailTable.equals(_existingCardDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cardDetailTable(com.quarizo.onestopkitchen.model.creditcarddao.CardDetailModel).\n"
                  + " Expected:\n" + _infoCardDetailTable + "\n"
                  + " Found:\n" + _existingCardDetailTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1cda68f7f78c33eecff2d506fb496500", "3734173557b1836370b4cb460adb4d20");
    // The file name and this callback go to whichever SQLite helper factory the configuration
    // supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cardDetailTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cardDetailTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletes into the main file
      // and VACUUM shrinks it; VACUUM is skipped while an outer transaction is open, since SQLite
      // refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CreditCardDao creditCardDao() {
    // Double-checked locking: once the DAO exists the fast path skips the lock, and the second
    // check inside it stops two threads from each building one.
    if (_creditCardDao != null) {
      return _creditCardDao;
    } else {
      synchronized(this) {
        if(_creditCardDao == null) {
          _creditCardDao = new CreditCardDao_Impl(this);
        }
        return _creditCardDao;
      }
    }
  }
}
