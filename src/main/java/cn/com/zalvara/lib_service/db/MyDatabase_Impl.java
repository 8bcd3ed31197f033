/*
 * Implements MyDatabase over SQLite. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates or drops the table and, on each open, keeps the database handle and starts the
 * invalidation tracker that watches userInfo. clearAllTables empties the table inside a
 * transaction. getUserDao hands out one lazily built DAO bound to this database.
 */
package cn.com.zalvara.lib_service.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database over the one `userInfo` table that UserDao_Impl reads and writes (schema version 2).
 */
public final class MyDatabase_Impl extends MyDatabase {
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is compared with the file's stored version on open. The last argument is the
    // identity string that RoomOpenHelper records in the file and checks against it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // dbId is the primary key. phoneNumber, nickName and avatar may be null, and the other
        // columns may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userInfo` (`dbId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `phoneNumber` TEXT, `nickName` TEXT, `avatar` TEXT, `lastLoginTime` INTEGER NOT NULL, `isMember` INTEGER NOT NULL, PRIMARY KEY(`dbId`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `userInfo`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "userInfo-dbId-userId-2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "userInfo");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `userInfo`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even if the delete throws, and without setTransactionSuccessful the transaction
      // rolls back.
      super.endTransaction();
    }
  }

  @NonNull
  @Override
  public UserDao getUserDao() {
    // Double-checked locking on the volatile field builds UserDao_Impl at most once.
    if (_userDao == null) {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
      }
    }
    return _userDao;
  }
}
