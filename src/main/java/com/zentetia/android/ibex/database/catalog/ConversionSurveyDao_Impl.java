/*
 * Implements ConversionSurveyDao over a Room database for the publications_for_conversion_survey
 * and businesses_for_conversion_survey tables. The constructor prepares two insertion adapters and
 * three reusable delete statements, all bound to one RoomDatabase. Each write method acquires what
 * it needs, runs inside a transaction and releases statements in finally. Reads build pooled
 * queries, map cursor columns by name into entity objects, and close the cursor and release the
 * query before returning. The two methods that call into the base class wrap that base logic in
 * one transaction.
 */
package com.zentetia.android.ibex.database.catalog;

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
public final class ConversionSurveyDao_Impl extends ConversionSurveyDao {
  // The single database that every adapter, statement and query in this class runs against.
  private final RoomDatabase __db;

  // Publication inserts use INSERT OR IGNORE, so a row that breaks a uniqueness constraint is
  // skipped and the stored row is left unchanged.
  private final EntityInsertionAdapter<PublicationForConversionSurvey> __insertionAdapterOfPublicationForConversionSurvey;

  // Business inserts use INSERT OR REPLACE, so a conflicting existing row is replaced by the new
  // one.
  private final EntityInsertionAdapter<BusinessForConversionSurvey> __insertionAdapterOfBusinessForConversionSurvey;

  // Each of the three SharedSQLiteStatement fields holds one fixed delete; acquire and release in
  // the clean methods let that statement be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfCleanPublications;

  private final SharedSQLiteStatement __preparedStmtOfCleanBusinesses;

  private final SharedSQLiteStatement __preparedStmtOfCleanOldPublications;

  public ConversionSurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPublicationForConversionSurvey = new EntityInsertionAdapter<PublicationForConversionSurvey>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `publications_for_conversion_survey` (`publicationId`,`expireAt`,`businessId`,`firstReadAt`,`validFrom`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublicationForConversionSurvey value) {
        // Placeholders are 1-based and follow the column list above; a null publicationId or
        // businessId is bound as SQL NULL, while the three long fields bind directly.
        if (value.getPublicationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublicationId());
        }
        stmt.bindLong(2, value.getExpireAt());
        if (value.getBusinessId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessId());
        }
        stmt.bindLong(4, value.getFirstReadAt());
        stmt.bindLong(5, value.getValidFrom());
      }
    };
    this.__insertionAdapterOfBusinessForConversionSurvey = new EntityInsertionAdapter<BusinessForConversionSurvey>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `businesses_for_conversion_survey` (`businessId`,`lastSurveyAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessForConversionSurvey value) {
        if (value.getBusinessId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBusinessId());
        }
        stmt.bindLong(2, value.getLastSurveyAt());
      }
    };
    this.__preparedStmtOfCleanPublications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM publications_for_conversion_survey";
        return _query;
      }
    };
    this.__preparedStmtOfCleanBusinesses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM businesses_for_conversion_survey";
        return _query;
      }
    };
    this.__preparedStmtOfCleanOldPublications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM publications_for_conversion_survey WHERE expireAt < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PublicationForConversionSurvey publication) {
    // Room's guard against running this blocking call inside a suspending transaction is checked
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPublicationForConversionSurvey.insert(publication);
      // Marking success before endTransaction is what commits; if insert throws, endTransaction
      // runs without it and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BusinessForConversionSurvey business) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBusinessForConversionSurvey.insert(business);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPublicationIfNew(final PublicationForConversionSurvey publication) {
    // The base implementation runs inside this transaction, so its work commits only if it returns
    // normally and is rolled back otherwise.
    __db.beginTransaction();
    try {
      super.insertPublicationIfNew(publication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSurveyData() {
    __db.beginTransaction();
    try {
      // Same pattern as insertPublicationIfNew: whatever the base method does is committed
      // together or not at all.
      super.deleteAllSurveyData();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanPublications() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanPublications.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned to its holder after the transaction ends, including when the
      // delete throws.
      __preparedStmtOfCleanPublications.release(_stmt);
    }
  }

  @Override
  public void cleanBusinesses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanBusinesses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanBusinesses.release(_stmt);
    }
  }

  @Override
  public void cleanOldPublications(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanOldPublications.acquire();
    int _argIndex = 1;
    // The cutoff binds to the single placeholder; because the test is strictly less-than, time
    // 1000 deletes a row with expireAt 999 but keeps one with expireAt 1000.
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanOldPublications.release(_stmt);
    }
  }

  @Override
  public List<PublicationForConversionSurvey> getPublicationsForSurvey() {
    final String _sql = "SELECT * FROM publications_for_conversion_survey";
    // The query has no arguments, so it is acquired from Room's pool with zero bind slots and
    // released in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and throw if the table lacks a column, instead
      // of relying on a fixed column order.
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfFirstReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstReadAt");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<PublicationForConversionSurvey> _result = new ArrayList<PublicationForConversionSurvey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PublicationForConversionSurvey _item;
        final String _tmpPublicationId;
        if (_cursor.isNull(_cursorIndexOfPublicationId)) {
          _tmpPublicationId = null;
        } else {
          _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        }
        final long _tmpExpireAt;
        _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
        final String _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
        }
        final long _tmpFirstReadAt;
        _tmpFirstReadAt = _cursor.getLong(_cursorIndexOfFirstReadAt);
        final long _tmpValidFrom;
        _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
        _item = new PublicationForConversionSurvey(_tmpPublicationId,_tmpExpireAt,_tmpBusinessId,_tmpFirstReadAt,_tmpValidFrom);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BusinessForConversionSurvey getBusinessForSurvey(final String id) {
    final String _sql = "SELECT * FROM businesses_for_conversion_survey WHERE businessId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the condition businessId = NULL, which SQL never treats as true, so a
    // null id finds no row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfLastSurveyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSurveyAt");
      final BusinessForConversionSurvey _result;
      // Only the first matching row is read; when there is none, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
        }
        final long _tmpLastSurveyAt;
        _tmpLastSurveyAt = _cursor.getLong(_cursorIndexOfLastSurveyAt);
        _result = new BusinessForConversionSurvey(_tmpBusinessId,_tmpLastSurveyAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String or a long.
    return Collections.emptyList();
  }
}
