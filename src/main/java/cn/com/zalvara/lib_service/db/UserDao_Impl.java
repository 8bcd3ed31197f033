/*
 * Room data access for one `userInfo` table holding UserInfoEntity rows. The constructor prepares
 * two statement adapters on the shared database: an insert that replaces rows on a key conflict,
 * and a delete keyed on dbId. queryUser reads one row right away. queryLiveUser runs the same read
 * inside a Callable, which the invalidation tracker reruns. Both reads map columns to constructor
 * arguments in the same fixed order.
 */
package cn.com.zalvara.lib_service.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the `userInfo` table. Each write runs in its own transaction. Reads return null when
 * no row has the requested dbId.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * The database is shared by every method, and each method calls assertNotSuspendingTransaction
   * on it before touching it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that clashes on a key is overwritten instead of making the
   * insert fail.
   */
  private final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  private final EntityDeletionOrUpdateAdapter<UserInfoEntity> __deletionAdapterOfUserInfoEntity;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userInfo` (`dbId`,`userId`,`phoneNumber`,`nickName`,`avatar`,`lastLoginTime`,`isMember`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        // The bind indices follow the column list in createQuery: 1 is dbId, 2 is userId (taken
        // from getId), and so on up to 7, isMember.
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getId());
        // The three string columns are null-checked because a null value has to go through
        // bindNull rather than bindString.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        stmt.bindLong(6, value.getLastLoginTime());
        // isMember is an int and is stored as an integer column; bindLong widens it.
        stmt.bindLong(7, value.isMember());
      }
    };
    // The delete matches on dbId alone, so every other field of the passed entity is ignored.
    this.__deletionAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `userInfo` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        stmt.bindLong(1, value.getDbId());
      }
    };
  }

  @Override
  public void insertUser(final UserInfoEntity userInfo) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw, and endTransaction in
    // finally then commits; otherwise the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoEntity.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final UserInfoEntity userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is ignored, so an entity with no
      // matching row passes without error.
      __deletionAdapterOfUserInfoEntity.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfoEntity queryUser(final int dbId) {
    final String _sql = "select * from userInfo where dbId = ?";
    // The pooled statement is sized for one argument to match the single ?, and it goes back to
    // the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dbId);
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing, so a schema mismatch fails before any row is
      // read; the userId column feeds the entity's id.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
      final UserInfoEntity _result;
      // Only the first row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final long _tmpLastLoginTime;
        _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
        final int _tmpIsMember;
        _tmpIsMember = _cursor.getInt(_cursorIndexOfIsMember);
        // The argument order must match UserInfoEntity's constructor: dbId, id, phone, nickname,
        // avatar, lastLoginTime, isMember.
        _result = new UserInfoEntity(_tmpDbId,_tmpId,_tmpPhoneNumber,_tmpNickName,_tmpAvatar,_tmpLastLoginTime,_tmpIsMember);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released; after release the statement must
      // not be reused.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable lookup. It reruns whenever the `userInfo` table is invalidated and emits null while no
   * row matches.
   */
  @Override
  public LiveData<UserInfoEntity> queryLiveUser(final int dbId) {
    final String _sql = "select * from userInfo where dbId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, and every later rerun of call() uses that same bound
    // statement.
    _statement.bindLong(_argIndex, dbId);
    // false means the query does not run inside a transaction. "userInfo" is the only table that
    // triggers a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userInfo"}, false, new Callable<UserInfoEntity>() {
      @Override
      public UserInfoEntity call() throws Exception {
        // Runs on each invalidation; only the cursor is closed afterwards, because the statement
        // has to stay valid for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
          final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
          final UserInfoEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpDbId;
            _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final long _tmpLastLoginTime;
            _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
            final int _tmpIsMember;
            _tmpIsMember = _cursor.getInt(_cursorIndexOfIsMember);
            _result = new UserInfoEntity(_tmpDbId,_tmpId,_tmpPhoneNumber,_tmpNickName,_tmpAvatar,_tmpLastLoginTime,_tmpIsMember);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the callable is finalized, because the
      // LiveData can rerun it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Needs no type converters, since every column is a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
