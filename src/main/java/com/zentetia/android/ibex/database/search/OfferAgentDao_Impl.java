/*
 * Room-built access to offer_agent_table, which stores each offer agent as text under a string id.
 * Single insert, batch insert, delete by id and delete all each run synchronously in their own
 * transaction. They use statements built once in the constructor and reused on every call. getAll
 * is the one observable read: it returns LiveData of the stored agent texts, which Room refreshes
 * when the table changes.
 */
package com.zentetia.android.ibex.database.search;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferAgentDao_Impl implements OfferAgentDao {
  private final RoomDatabase __db;

  // Built once. It binds id and agent text in column order for the INSERT OR REPLACE.
  private final EntityInsertionAdapter<OfferAgentEntry> __insertionAdapterOfOfferAgentEntry;

  // Compiled DELETE by id that is reused; acquire and release bracket each use so one statement
  // serves every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAgent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OfferAgentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: an agent with a stored id overwrites the stored JSON.
    this.__insertionAdapterOfOfferAgentEntry = new EntityInsertionAdapter<OfferAgentEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `offer_agent_table` (`id`,`offerAgent`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferAgentEntry value) {
        // Null fields are bound as SQL NULL rather than as strings.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOfferAgent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOfferAgent());
        }
      }
    };
    this.__preparedStmtOfDeleteAgent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offer_agent_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offer_agent_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OfferAgentEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfOfferAgentEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction.
  @Override
  public void insertAll(final List<OfferAgentEntry> agents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferAgentEntry.insert(agents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The interface's own body (deleteAll, then insertAll) is run as it is written there.
  @Override
  public void updateData(final List<OfferAgentEntry> agents) {
    OfferAgentDao.DefaultImpls.updateData(OfferAgentDao_Impl.this, agents);
  }

  @Override
  public void deleteAgent(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally after it ends, so the
    // next call can reuse the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAgent.acquire();
    int _argIndex = 1;
    // A null id becomes id = NULL, which matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows; that count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAgent.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The LiveData re-runs the query whenever offer_agent_table changes, on Room's query executor.
  @Override
  public LiveData<List<String>> getAll() {
    final String _sql = "SELECT offerAgent FROM offer_agent_table";
    // The statement lives as long as the LiveData's callable and is released only when that
    // callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each refresh query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"offer_agent_table"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count. With no ORDER BY, SQLite gives no set row order.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL offerAgent value is kept as a null entry in the list.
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
