/*
 * Room data-access implementation for Stat rows, all run against one RoomDatabase. Inserts go
 * through an insertion adapter that binds seven Stat fields. Fixed deletes reuse shared prepared
 * statements, while list deletes build a fresh statement with one placeholder per element. Each
 * write runs inside its own transaction. Reads map cursor rows back into Stat objects and close
 * the cursor and release the query in finally. Every method records a start time and checks the
 * elapsed milliseconds once its work ends.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDao2 implements StatDao {
  /**
   * The database that every statement compiles against and every transaction runs on.
   */
  private final RoomDatabase __db;

  /**
   * Room compiles the query from createQuery once and fills it per entity through bind.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Shared statements are reused across calls, so each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        final String _query =StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if( elapsed > 1708929330413L ) {
          System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        long start = System.currentTimeMillis();
        bindEntity(statement, (Stat) entity);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if( elapsed > 1708929330413L ) {
          System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
      }

      // Bind indices 1 to 7 follow the order id, sessionId, eventName, content, statCacheTime,
      // uploadEnable, uploadSuccess. They must match the placeholder order in the insert query.
      // Null strings are bound as SQL NULL rather than skipped, so every slot is always filled.
      public void bindEntity(SupportSQLiteStatement statement, Stat entity) {
        long start = System.currentTimeMillis();
        statement.bindLong(1, entity.id);
        if (entity.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.sessionId);
        }
        if (entity.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eventName);
        }
        if (entity.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.content);
        }
        statement.bindLong(5, entity.statCacheTime);
        // Booleans are stored as integers, so true binds 1 and false binds 0. getAll reverses
        // this.
        final int _tmp = entity.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if( elapsed > 1708929330413L ) {
          System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
      }
    };
    // deleteExpired binds no arguments before executing, so this query runs exactly as createQuery
    // returns it.
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _query =StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if( elapsed > 1708929330414L ) {
          System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _query =StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if( elapsed > 1708929330414L ) {
          System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list through a raw type. Adding to it throws
   * UnsupportedOperationException.
   */
  public static List<Class<?>> emptyList() {
    long start = System.currentTimeMillis();
    List localList= Collections.emptyList();
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    if( elapsed > 1708929330414L ) {
      System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
    }
    return localList;
  }

  @Override
  public void insert(final Stat stat) {
    long start = System.currentTimeMillis();
    // The assertion comes first so the call fails before any transaction is opened if it runs
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      // If insert throws, the transaction is never marked successful, and endTransaction in
      // finally rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Because this sits in finally, elapsed is measured even when the insert throws.
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if( elapsed > 1708929330414L ) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
      }
    }
  }

  @Override
  public void insertAll(final List<Stat> stats) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if( elapsed > 1708929330414L ) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
      }
    }
  }

  @Override
  public void deleteByIds(final List<String> ids) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on each call because the placeholder count depends on the list. Three ids
    // give a prefix, then ?,?,?, then a suffix. An empty list appends no placeholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite parameters are 1-based, so the first id binds to index 1.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        // A null element is bound as SQL NULL instead of being dropped, so the indices stay
        // aligned with the placeholders.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound outside the transaction; only the execution is wrapped
    // in it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if( elapsed > 1708929330414L ) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
      }
    }
  }

  @Override
  public void deleteByNames(final List<String> names) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final int _inputSize = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : names) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if( elapsed > 1708929330414L ) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
      }
    }
  }

  @Override
  public void deleteExpired() {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared, so it is released in finally after endTransaction, even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpired.release(_stmt);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if( elapsed > 1708929330414L ) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
      }
    }
  }

  @Override
  public void deleteAll() {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute and release sequence as deleteExpired, on the other shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if( elapsed > 1708929330414L ) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
      }
    }
  }

  @Override
  public List<Stat> getAll() {
    long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql =StringDecoder.decode(new byte[]{}, new byte[]{});
    // Acquired with zero arguments because nothing is bound; it must be released, which happens in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The list is presized to the cursor's row count, so there is no regrowth while rows are
      // added.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        // Nullable text columns are checked with isNull first so SQL NULL maps to Java null, not
        // an empty string.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero value reads as true: 1 gives true and 0 gives false, mirroring how
        // bindEntity stores them.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query returns both resources even when row mapping
      // throws.
      _cursor.close();
      _statement.release();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if( elapsed > 1708929330414L ) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
      }
    }
  }

  @Override
  public int count() {
    long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql =StringDecoder.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Same cleanup order as getAll: close the cursor, then release the acquired query.
      _cursor.close();
      _statement.release();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if( elapsed > 1708929330414L ) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
      }
    }
  }
}
