/*
 * Room-built access to shoppinglist_suggestion_table, where each word is kept with how often it
 * was added. insert and deleteAll write synchronously, each in its own transaction, using
 * statements compiled once in the constructor. The three reads run synchronously on the calling
 * thread and return plain results: one row by word, the ten most frequent words, or the ten most
 * frequent words with a given start. To count a word up, a caller reads its frequency first and
 * then inserts the new value.
 */
package com.zentetia.android.ibex.database.shoppinglist;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppinglistSuggestionDao_Impl implements ShoppinglistSuggestionDao {
  private final RoomDatabase __db;

  // Built once. It binds word and frequency in column order for the INSERT OR REPLACE.
  private final EntityInsertionAdapter<ShoppinglistSuggestion> __insertionAdapterOfShoppinglistSuggestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShoppinglistSuggestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: a stored word is overwritten, so its frequency takes the new value.
    this.__insertionAdapterOfShoppinglistSuggestion = new EntityInsertionAdapter<ShoppinglistSuggestion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shoppinglist_suggestion_table` (`word`,`frequency`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppinglistSuggestion value) {
        // A null word is bound as SQL NULL rather than as a string.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
        // Example: with ("milk", 3) stored, inserting ("milk", 4) leaves the single row ("milk",
        // 4); the stored count is replaced, not added to.
        stmt.bindLong(2, value.getFrequency());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppinglist_suggestion_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ShoppinglistSuggestion suggestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfShoppinglistSuggestion.insert(suggestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ShoppinglistSuggestion findSuggestion(final String word) {
    final String _sql = "SELECT * FROM shoppinglist_suggestion_table WHERE word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word matches no row, so findSuggestion(null) returns null.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final ShoppinglistSuggestion _result;
      // Only the first matching row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        final int _tmpFrequency;
        // The frequency is read with no null check; the value goes straight into an int.
        _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
        _result = new ShoppinglistSuggestion(_tmpWord,_tmpFrequency);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getMostFrequent() {
    // At most ten words come back, highest frequency first. SQL gives words with equal frequency
    // no set order, and an empty table gives an empty list.
    final String _sql = "SELECT word FROM shoppinglist_suggestion_table ORDER BY frequency DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; a NULL word is kept as a null entry.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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
      _statement.release();
    }
  }

  @Override
  public List<String> getStartingWith(final String start) {
    // The argument is joined with '%' inside SQLite. Example: start "mi" gives the pattern "mi%",
    // which matches "milk" and, since LIKE ignores ASCII case, "Mint". A '%' or '_' in start also
    // acts as a wildcard.
    final String _sql = "SELECT word FROM shoppinglist_suggestion_table WHERE word LIKE ? || '%' ORDER BY frequency DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null start makes NULL || '%' NULL; LIKE NULL is never true, so the list is empty.
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
