/*
 * Room-built access to search_query_table, which keeps each search text with a count. Writes are
 * single or batch insert with replace, delete of one query, and delete of all. Each write runs
 * synchronously in its own transaction, using statements compiled once in the constructor and
 * reused. findQuery reads one row directly. getAll returns LiveData of every stored query text,
 * which Room recomputes when the table changes.
 */
package com.zentetia.android.ibex.database.search;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchQueryDao_Impl implements SearchQueryDao {
  private final RoomDatabase __db;

  // Built once. It binds the query text and count in column order for the INSERT OR REPLACE.
  private final EntityInsertionAdapter<SearchQuery> __insertionAdapterOfSearchQuery;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuery;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchQueryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: saving a query that is already stored overwrites its count.
    this.__insertionAdapterOfSearchQuery = new EntityInsertionAdapter<SearchQuery>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_query_table` (`query`,`count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchQuery value) {
        // A null query text is bound as SQL NULL.
        if (value.getQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuery());
        }
        // The int count is widened to a long for binding and is read back with getInt.
        stmt.bindLong(2, value.getCount());
      }
    };
    this.__preparedStmtOfDeleteQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_query_table WHERE query=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_query_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfSearchQuery.insert(query);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction.
  @Override
  public void insert(final List<SearchQuery> queries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchQuery.insert(queries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuery(final String query) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // after it ends, so it can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuery.acquire();
    int _argIndex = 1;
    // A null query becomes query = NULL, which matches no row, so nothing is deleted.
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuery.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every stored query; on an empty table it deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public SearchQuery findQuery(final String query) {
    final String _sql = "SELECT * FROM search_query_table WHERE query=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query matches no row, so findQuery(null) returns null.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, so reading does not depend on the column order that
      // SELECT * returns.
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final SearchQuery _result;
      // Only the first matching row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpQuery;
        if (_cursor.isNull(_cursorIndexOfQuery)) {
          _tmpQuery = null;
        } else {
          _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
        }
        final int _tmpCount;
        // The count is read with no null check; the value goes straight into an int.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result = new SearchQuery(_tmpQuery,_tmpCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The LiveData re-runs the query whenever search_query_table changes, on Room's query executor.
  @Override
  public LiveData<List<String>> getAll() {
    final String _sql = "SELECT query FROM search_query_table";
    // The statement is held by the LiveData's callable and is released only when that callable is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each refresh query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"search_query_table"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count. With no ORDER BY, SQLite gives no set row order.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL query value is kept as a null entry in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
