/*
 * Room-built access to geohash_address_table, which caches the address fields resolved for a
 * geohash key. The constructor builds one insertion adapter bound to the database.
 * insertGeohashData writes one row through that adapter inside a transaction. findGeohashData
 * reads back the row for one key. Both run synchronously on the calling thread after checking that
 * no suspending transaction is open there.
 */
package com.zentetia.android.ibex.database.geohash;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeohashDataDao_Impl implements GeohashDataDao {
  private final RoomDatabase __db;

  // Built once. It supplies the INSERT OR REPLACE statement and binds the four fields of a row in
  // column order.
  private final EntityInsertionAdapter<GeohashData> __insertionAdapterOfGeohashData;

  public GeohashDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: a new resolution for a cached geohash overwrites the stored address.
    this.__insertionAdapterOfGeohashData = new EntityInsertionAdapter<GeohashData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `geohash_address_table` (`geohash`,`completeAddress`,`countryCode`,`shortAddress`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeohashData value) {
        // A null field is bound as SQL NULL rather than as a string.
        if (value.getGeohash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGeohash());
        }
        if (value.getCompleteAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompleteAddress());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        if (value.getShortAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortAddress());
        }
      }
    };
  }

  @Override
  public void insertGeohashData(final GeohashData data) {
    __db.assertNotSuspendingTransaction();
    // The write is marked successful only after insert returns; if insert throws, endTransaction
    // in the finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeohashData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GeohashData findGeohashData(final String geohash) {
    final String _sql = "SELECT * FROM geohash_address_table WHERE geohash=?";
    // Acquires a pooled query with one argument slot; it is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key makes the WHERE clause compare with NULL, which matches no row, so the method
    // returns null.
    if (geohash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, geohash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, so reading does not depend on the column order that
      // SELECT * returns.
      final int _cursorIndexOfGeohash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
      final int _cursorIndexOfCompleteAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "completeAddress");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfShortAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shortAddress");
      final GeohashData _result;
      // Only the first matching row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpGeohash;
        if (_cursor.isNull(_cursorIndexOfGeohash)) {
          _tmpGeohash = null;
        } else {
          _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
        }
        final String _tmpCompleteAddress;
        if (_cursor.isNull(_cursorIndexOfCompleteAddress)) {
          _tmpCompleteAddress = null;
        } else {
          _tmpCompleteAddress = _cursor.getString(_cursorIndexOfCompleteAddress);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpShortAddress;
        if (_cursor.isNull(_cursorIndexOfShortAddress)) {
          _tmpShortAddress = null;
        } else {
          _tmpShortAddress = _cursor.getString(_cursorIndexOfShortAddress);
        }
        // Arguments follow the constructor order: geohash, complete address, country code, short
        // address.
        _result = new GeohashData(_tmpGeohash,_tmpCompleteAddress,_tmpCountryCode,_tmpShortAddress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
