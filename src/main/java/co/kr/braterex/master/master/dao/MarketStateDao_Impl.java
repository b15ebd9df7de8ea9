/*
 * Reads and writes market state rows through Room. Every method returns a cold Rx source made with
 * fromCallable, so nothing touches the database until subscription and each new subscription runs
 * the work again. Writes run inside a transaction that commits only when the statement succeeds.
 * Reads map each cursor row through __entityCursorConverter, which keeps NULL columns as null.
 */
package co.kr.braterex.master.master.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.kr.braterex.master.master.model.MarketStateData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of MarketStateDao over the MarketStateData table, in the form of
 * StockMasterDao_Impl: the work runs when the returned Rx source is subscribed.
 */
public final class MarketStateDao_Impl implements MarketStateDao {
  /**
   * Every statement and transaction below runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * Built with INSERT OR REPLACE, so update() both inserts new rows and overwrites a row that
   * clashes on a key.
   */
  private final EntityInsertionAdapter<MarketStateData> __insertionAdapterOfMarketStateData;

  /**
   * One compiled DELETE statement, shared across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MarketStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarketStateData = new EntityInsertionAdapter<MarketStateData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MarketStateData` (`id`,`exchangeCountry`,`timestamp`,`count`,`spotCount`,`indexCount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketStateData value) {
        // Nullable columns bind SQL NULL when the field is null. The parameter numbers follow the
        // column order in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // exchangeCountry is bound with no null check, so every row written must carry a country.
        stmt.bindString(2, value.getExchangeCountry());
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTimestamp());
        }
        if (value.getCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCount());
        }
        if (value.getSpotCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSpotCount());
        }
        if (value.getIndexCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIndexCount());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM MarketStateData";
      }
    };
  }

  @Override
  public Completable update(final MarketStateData marketStateData) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls back and
        // the exception reaches the Completable's onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMarketStateData.insert(marketStateData);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // Callable<Void> must return something; Completable.fromCallable ignores the value.
        return null;
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in the finally block, so the shared
        // statement returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<MarketStateData>> getAll() {
    // The table has no update time column; the stored master timestamp orders the rows.
    final String _sql = "SELECT * FROM MarketStateData ORDER BY timestamp";
    // The query is acquired when getAll() is called, not on subscription, so every subscription to
    // the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<MarketStateData>>() {
      @Override
      public List<MarketStateData> call() throws Exception {
        // false and null mean the cursor is not copied and has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; with no rows the Single emits an empty list, not an error.
          final List<MarketStateData> _result = new ArrayList<MarketStateData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is finalized, since later
      // subscriptions may still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<MarketStateData> getByCountryName(final String countryName) {
    final String _sql = "SELECT * FROM MarketStateData WHERE exchangeCountry = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds SQL NULL, and because = never matches NULL the Maybe then completes empty.
    int _argIndex = 1;
    if (countryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryName);
    }
    return Maybe.fromCallable(new Callable<MarketStateData>() {
      @Override
      public MarketStateData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no row the result stays null and the Maybe completes without a value.
          return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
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

  /**
   * Column indices are looked up by name on every call and throw if a column is missing. Nullable
   * columns are tested with isNull first, because getInt or getLong on a NULL cell would not give
   * null.
   */
  private MarketStateData __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfExchangeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeCountry");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
    final int _cursorIndexOfSpotCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spotCount");
    final int _cursorIndexOfIndexCount = CursorUtil.getColumnIndexOrThrow(_cursor, "indexCount");
    return new MarketStateData(
        _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId),
        _cursor.getString(_cursorIndexOfExchangeCountry),
        _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp),
        _cursor.isNull(_cursorIndexOfCount) ? null : _cursor.getInt(_cursorIndexOfCount),
        _cursor.isNull(_cursorIndexOfSpotCount) ? null : _cursor.getInt(_cursorIndexOfSpotCount),
        _cursor.isNull(_cursorIndexOfIndexCount) ? null : _cursor.getInt(_cursorIndexOfIndexCount));
  }

  /**
   * Room needs no type converters for this entity.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
