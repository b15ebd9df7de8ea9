/*
 * Stores and reads stock master rows in the SQLite table stock_master through Room. Every public
 * instance method returns an RxJava Completable or Maybe, so no update or query runs until
 * something subscribes. Writes go through one insertion adapter that binds all 31 columns of a
 * StockMasterData by position, and through two shared statements that flag or remove rows for one
 * exchangeCountry. Reads run a SELECT, walk the cursor and rebuild StockMasterData or
 * SimpleStockMaster objects column by column, turning stored 1/0 integers back into booleans. The
 * column order in the INSERT text, the bind positions and the constructor argument order must all
 * agree.
 */
package co.kr.braterex.master.master.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.kr.braterex.master.master.model.SimpleStockMaster;
import co.kr.braterex.master.master.model.StockMasterData;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements StockMasterDao on top of one RoomDatabase. The insertion adapter and the two shared
 * statements are built once in the constructor and reused by each call, so their compiled SQL
 * serves this instance for its whole life.
 */
public final class StockMasterDao_Impl implements StockMasterDao {
  /**
   * The database that every statement, transaction and query here runs against. It is also passed
   * to the adapter and the shared statements so they compile their SQL on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole StockMasterData objects. Its insert(List) call binds each element in turn into
   * the same compiled INSERT statement and executes it.
   */
  private final EntityInsertionAdapter<StockMasterData> __insertionAdapterOfStockMasterData;

  /**
   * Holds the UPDATE that sets delisted = 1 for one exchangeCountry. acquire() hands out the
   * compiled statement, and release() must follow each use so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelistAllStocksInExchange;

  /**
   * Holds the DELETE that removes the flagged rows of one exchangeCountry. It is used with the
   * same acquire and release pairing as the delist statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDelistedStocks;

  /**
   * Builds the three statement holders without touching the database, since each createQuery text
   * is compiled only when first acquired.
   */
  public StockMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockMasterData = new EntityInsertionAdapter<StockMasterData>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means that an incoming row which clashes with a stored one on a primary or
        // unique key deletes the old row and inserts the new one. Every column, delisted included,
        // then takes the incoming object's value, with no merging. The 31 names here fix the
        // placeholder order that bind() must follow: 1 is code, 13 is listedSharesCount and 31 is
        // delisted.
        return "INSERT OR REPLACE INTO `stock_master` (`code`,`exchangeCountry`,`exchangeCountryName`,`market`,`isin`,`tickerSymbol`,`shortCode`,`koreanName`,`searchCho`,`englishName`,`countryCode`,`currencyISOCode`,`listedSharesCount`,`basePrice`,`upperLimitPrice`,`lowerLimitPrice`,`isTradingSuspended`,`securityGroup`,`marketWarning`,`isAdministrativeIssue`,`kospi200Sector`,`isPreDelistingTrading`,`valuationPrice`,`isLowLiquidity`,`isAbnormalRising`,`isMarketCaution`,`shortTermOverHeating`,`decimalPlace`,`isIndex`,`timestamp`,`delisted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 31 placeholders for one object. Positions are 1-based and must line up with the
      // column list in createQuery, so adding or reordering a column means changing both places
      // and every reader below.
      @Override
      public void bind(SupportSQLiteStatement stmt, StockMasterData value) {
        // Each nullable String goes in as SQL NULL when absent, because Android's bindString
        // rejects a null value. The same pattern repeats for every text column up to position 27.
        if (value.get_code() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_code());
        }
        if (value.get_exchangeCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_exchangeCountry());
        }
        if (value.getExchangeCountryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExchangeCountryName());
        }
        if (value.get_market() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.get_market());
        }
        if (value.getIsin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIsin());
        }
        if (value.getTickerSymbol() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTickerSymbol());
        }
        if (value.get_shortCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.get_shortCode());
        }
        if (value.getKoreanName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKoreanName());
        }
        if (value.getSearchCho() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSearchCho());
        }
        if (value.getEnglishName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnglishName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountryCode());
        }
        if (value.getCurrencyISOCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrencyISOCode());
        }
        // Numeric fields are primitives and are bound unchecked: the share count as a 64-bit
        // integer at 13, and the three prices as REAL at 14 to 16.
        stmt.bindLong(13, value.getListedSharesCount());
        stmt.bindDouble(14, value.getBasePrice());
        stmt.bindDouble(15, value.getUpperLimitPrice());
        stmt.bindDouble(16, value.getLowerLimitPrice());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as INTEGER 1 for true and 0 for
        // false. The readers below treat any nonzero value as true.
        _tmp = value.isTradingSuspended() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.get_securityGroup() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.get_securityGroup());
        }
        if (value.get_marketWarning() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.get_marketWarning());
        }
        final int _tmp_1;
        _tmp_1 = value.isAdministrativeIssue() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        if (value.get_kospi200Sector() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.get_kospi200Sector());
        }
        final int _tmp_2;
        _tmp_2 = value.isPreDelistingTrading() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        stmt.bindDouble(23, value.getValuationPrice());
        final int _tmp_3;
        _tmp_3 = value.getLl() ? 1 : 0;
        stmt.bindLong(24, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAbnormalRising() ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isMarketCaution() ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        if (value.getShortTermOverHeating() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShortTermOverHeating());
        }
        // decimalPlace is widened from int to long for binding at 28, and timestamp keeps its full
        // long range at 30.
        stmt.bindLong(28, value.getDecimalPlace());
        final int _tmp_6;
        _tmp_6 = value.isIndex() ? 1 : 0;
        stmt.bindLong(29, _tmp_6);
        stmt.bindLong(30, value.getTimestamp());
        final int _tmp_7;
        // The delisted flag is written from the object on every insert. Replacing a row marked
        // delisted with an object whose flag is false therefore clears the mark for that stock.
        _tmp_7 = value.getDelisted() ? 1 : 0;
        stmt.bindLong(31, _tmp_7);
      }
    };
    this.__preparedStmtOfDelistAllStocksInExchange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags every row of one exchangeCountry in a single statement and leaves all other
        // columns alone. With a null argument the test exchangeCountry = NULL is never true in
        // SQL, so no row changes.
        final String _query = "UPDATE stock_master SET delisted = 1 WHERE exchangeCountry = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDelistedStocks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so rows of other exchanges and unflagged rows of this
        // exchange stay. A null argument matches nothing.
        final String _query = "DELETE FROM stock_master WHERE delisted = 1 AND exchangeCountry = ?";
        return _query;
      }
    };
  }

  /**
   * The returned Completable does its work on each subscription, not at this call. Subscribing
   * twice writes the list twice, and REPLACE leaves the same rows as one write would.
   */
  @Override
  public Completable updateAllStockMaster(final List<StockMasterData> stockMasters) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction around the whole list makes the batch all-or-nothing. For example, if
        // row 500 of 1,000 fails, the first 499 are rolled back too and the Completable emits the
        // error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStockMasterData.insert(stockMasters);
          // Marks the transaction for commit only after every row has gone in. Without this line,
          // endTransaction would roll back the whole batch.
          __db.setTransactionSuccessful();
        } finally {
          // Runs even when insert throws, so the transaction is always closed. When
          // setTransactionSuccessful was skipped, closing it rolls the batch back.
          __db.endTransaction();
        }
        // Completable.fromCallable ignores the returned value, so null only satisfies the Void
        // signature.
        return null;
      }
    });
  }

  /**
   * Marks every stock of one exchange as delisted. If updateAllStockMaster afterwards writes
   * objects whose delisted flag is false, those rows lose the mark. Only stocks that were not
   * rewritten then stay flagged for deleteAllDelistedStocks.
   */
  @Override
  public Completable delistAllStocksInExchange(final String exchangeCountry) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired inside call(), so each subscription takes the shared statement fresh and binds
        // its own argument.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelistAllStocksInExchange.acquire();
        int _argIndex = 1;
        // A null exchange is bound as SQL NULL rather than passed to bindString, so the call
        // completes normally with no rows updated.
        if (exchangeCountry == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, exchangeCountry);
        }
        // The update runs in its own transaction, so it flags either all rows of the exchange or
        // none.
        __db.beginTransaction();
        try {
          // The row count returned by executeUpdateDelete is dropped, so callers cannot tell zero
          // matches from many.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Released in finally, after the transaction ends, so the statement goes back to its
          // holder even when the update throws. Otherwise later acquire calls could not reuse the
          // compiled statement.
          __preparedStmtOfDelistAllStocksInExchange.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Deletes the rows of one exchange that still carry delisted = 1. It uses the same acquire,
   * bind, transaction and release order as delistAllStocksInExchange.
   */
  @Override
  public Completable deleteAllDelistedStocks(final String exchangeCountry) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The bound value comes from the exchangeCountry captured when the outer method was
        // called, read each time call() runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDelistedStocks.acquire();
        int _argIndex = 1;
        if (exchangeCountry == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, exchangeCountry);
        }
        // The delete is wrapped in a transaction, so either all flagged rows of the exchange go
        // or, on failure, none do.
        __db.beginTransaction();
        try {
          // If no row of this exchange holds delisted = 1, this deletes nothing and the
          // Completable still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          // The transaction ends before the statement is released, matching the order in
          // delistAllStocksInExchange.
          __db.endTransaction();
          __preparedStmtOfDeleteAllDelistedStocks.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Emits whichever row SQLite yields first, or completes empty when the table holds no rows.
   */
  @Override
  public Maybe<StockMasterData> firstStock() {
    // Without ORDER BY, SQL leaves open which row LIMIT 1 picks, so no particular stock can be
    // relied on here.
    final String _sql = "SELECT * FROM stock_master LIMIT 1";
    // The query object is taken from Room's pool at this call, with zero arguments, before any
    // subscriber exists. It is handed back in finalize() below rather than after the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable completes empty when call() returns null and emits the object otherwise.
    // The query runs again on every subscription.
    return Maybe.fromCallable(new Callable<StockMasterData>() {
      @Override
      public StockMasterData call() throws Exception {
        // The false argument keeps the cursor as returned instead of copying it, and null means
        // the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up by name once, before reading. getColumnIndexOrThrow
          // throws IllegalArgumentException when a column is missing, so a table out of step with
          // this list fails here instead of yielding wrong data.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfExchangeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeCountry");
          final int _cursorIndexOfExchangeCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeCountryName");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfIsin = CursorUtil.getColumnIndexOrThrow(_cursor, "isin");
          final int _cursorIndexOfTickerSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerSymbol");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfKoreanName = CursorUtil.getColumnIndexOrThrow(_cursor, "koreanName");
          final int _cursorIndexOfSearchCho = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCho");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCurrencyISOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyISOCode");
          final int _cursorIndexOfListedSharesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listedSharesCount");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfUpperLimitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimitPrice");
          final int _cursorIndexOfLowerLimitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimitPrice");
          final int _cursorIndexOfIsTradingSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "isTradingSuspended");
          final int _cursorIndexOfSecurityGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "securityGroup");
          final int _cursorIndexOfMarketWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "marketWarning");
          final int _cursorIndexOfIsAdministrativeIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrativeIssue");
          final int _cursorIndexOfKospi200Sector = CursorUtil.getColumnIndexOrThrow(_cursor, "kospi200Sector");
          final int _cursorIndexOfIsPreDelistingTrading = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreDelistingTrading");
          final int _cursorIndexOfValuationPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "valuationPrice");
          final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "isLowLiquidity");
          final int _cursorIndexOfIsAbnormalRising = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbnormalRising");
          final int _cursorIndexOfIsMarketCaution = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketCaution");
          final int _cursorIndexOfShortTermOverHeating = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTermOverHeating");
          final int _cursorIndexOfDecimalPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "decimalPlace");
          final int _cursorIndexOfIsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndex");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "delisted");
          final StockMasterData _result;
          // On an empty cursor moveToFirst returns false, which sends control to the null branch
          // and so to an empty Maybe.
          if(_cursor.moveToFirst()) {
            final String _tmp_code;
            // Text columns are read through an explicit isNull check, so a stored NULL reaches the
            // constructor as Java null.
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmp_code = null;
            } else {
              _tmp_code = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmp_exchangeCountry;
            if (_cursor.isNull(_cursorIndexOfExchangeCountry)) {
              _tmp_exchangeCountry = null;
            } else {
              _tmp_exchangeCountry = _cursor.getString(_cursorIndexOfExchangeCountry);
            }
            final String _tmp_exchangeCountryName;
            if (_cursor.isNull(_cursorIndexOfExchangeCountryName)) {
              _tmp_exchangeCountryName = null;
            } else {
              _tmp_exchangeCountryName = _cursor.getString(_cursorIndexOfExchangeCountryName);
            }
            final String _tmp_market;
            if (_cursor.isNull(_cursorIndexOfMarket)) {
              _tmp_market = null;
            } else {
              _tmp_market = _cursor.getString(_cursorIndexOfMarket);
            }
            final String _tmp_isin;
            if (_cursor.isNull(_cursorIndexOfIsin)) {
              _tmp_isin = null;
            } else {
              _tmp_isin = _cursor.getString(_cursorIndexOfIsin);
            }
            final String _tmp_tickerSymbol;
            if (_cursor.isNull(_cursorIndexOfTickerSymbol)) {
              _tmp_tickerSymbol = null;
            } else {
              _tmp_tickerSymbol = _cursor.getString(_cursorIndexOfTickerSymbol);
            }
            final String _tmp_shortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmp_shortCode = null;
            } else {
              _tmp_shortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            final String _tmp_koreanName;
            if (_cursor.isNull(_cursorIndexOfKoreanName)) {
              _tmp_koreanName = null;
            } else {
              _tmp_koreanName = _cursor.getString(_cursorIndexOfKoreanName);
            }
            final String _tmp_searchCho;
            if (_cursor.isNull(_cursorIndexOfSearchCho)) {
              _tmp_searchCho = null;
            } else {
              _tmp_searchCho = _cursor.getString(_cursorIndexOfSearchCho);
            }
            final String _tmp_englishName;
            if (_cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmp_englishName = null;
            } else {
              _tmp_englishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmp_countryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmp_countryCode = null;
            } else {
              _tmp_countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmp_currencyISOCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyISOCode)) {
              _tmp_currencyISOCode = null;
            } else {
              _tmp_currencyISOCode = _cursor.getString(_cursorIndexOfCurrencyISOCode);
            }
            // Numeric columns go straight into primitives with no isNull check, matching the
            // primitive fields they were bound from.
            final long _tmp_listedSharesCount;
            _tmp_listedSharesCount = _cursor.getLong(_cursorIndexOfListedSharesCount);
            final double _tmp_basePrice;
            _tmp_basePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
            final double _tmp_upperLimitPrice;
            _tmp_upperLimitPrice = _cursor.getDouble(_cursorIndexOfUpperLimitPrice);
            final double _tmp_lowerLimitPrice;
            _tmp_lowerLimitPrice = _cursor.getDouble(_cursorIndexOfLowerLimitPrice);
            final boolean _tmp_isTradingSuspended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTradingSuspended);
            // The flag is true for any nonzero integer. A stored 1, or a 2 written by other SQL,
            // both read as true; only 0 reads as false.
            _tmp_isTradingSuspended = _tmp_1 != 0;
            final String _tmp_securityGroup;
            if (_cursor.isNull(_cursorIndexOfSecurityGroup)) {
              _tmp_securityGroup = null;
            } else {
              _tmp_securityGroup = _cursor.getString(_cursorIndexOfSecurityGroup);
            }
            final String _tmp_marketWarning;
            if (_cursor.isNull(_cursorIndexOfMarketWarning)) {
              _tmp_marketWarning = null;
            } else {
              _tmp_marketWarning = _cursor.getString(_cursorIndexOfMarketWarning);
            }
            final boolean _tmp_isAdministrativeIssue;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdministrativeIssue);
            _tmp_isAdministrativeIssue = _tmp_2 != 0;
            final String _tmp_kospi200Sector;
            if (_cursor.isNull(_cursorIndexOfKospi200Sector)) {
              _tmp_kospi200Sector = null;
            } else {
              _tmp_kospi200Sector = _cursor.getString(_cursorIndexOfKospi200Sector);
            }
            final boolean _tmp_isPreDelistingTrading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreDelistingTrading);
            _tmp_isPreDelistingTrading = _tmp_3 != 0;
            final double _tmp_valuationPrice;
            _tmp_valuationPrice = _cursor.getDouble(_cursorIndexOfValuationPrice);
            final boolean _tmp_ll;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLl);
            _tmp_ll = _tmp_4 != 0;
            final boolean _tmp_isAbnormalRising;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAbnormalRising);
            _tmp_isAbnormalRising = _tmp_5 != 0;
            final boolean _tmp_isMarketCaution;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMarketCaution);
            _tmp_isMarketCaution = _tmp_6 != 0;
            final String _tmp_shortTermOverHeating;
            if (_cursor.isNull(_cursorIndexOfShortTermOverHeating)) {
              _tmp_shortTermOverHeating = null;
            } else {
              _tmp_shortTermOverHeating = _cursor.getString(_cursorIndexOfShortTermOverHeating);
            }
            final int _tmp_decimalPlace;
            _tmp_decimalPlace = _cursor.getInt(_cursorIndexOfDecimalPlace);
            final boolean _tmp_isIndex;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsIndex);
            _tmp_isIndex = _tmp_7 != 0;
            final long _tmp_timestamp;
            _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmp_delisted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDelisted);
            _tmp_delisted = _tmp_8 != 0;
            // Arguments follow the entity's constructor order, which matches the INSERT column
            // order from code through delisted. Swapping two arguments of the same type, such as
            // two of the String fields, would still compile and would silently mix up fields.
            _result = new StockMasterData(_tmp_code,_tmp_exchangeCountry,_tmp_exchangeCountryName,_tmp_market,_tmp_isin,_tmp_tickerSymbol,_tmp_shortCode,_tmp_koreanName,_tmp_searchCho,_tmp_englishName,_tmp_countryCode,_tmp_currencyISOCode,_tmp_listedSharesCount,_tmp_basePrice,_tmp_upperLimitPrice,_tmp_lowerLimitPrice,_tmp_isTradingSuspended,_tmp_securityGroup,_tmp_marketWarning,_tmp_isAdministrativeIssue,_tmp_kospi200Sector,_tmp_isPreDelistingTrading,_tmp_valuationPrice,_tmp_ll,_tmp_isAbnormalRising,_tmp_isMarketCaution,_tmp_shortTermOverHeating,_tmp_decimalPlace,_tmp_isIndex,_tmp_timestamp,_tmp_delisted);
          } else {
            // This null becomes the empty completion of the Maybe, not an error.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup throws.
          _cursor.close();
        }
      }

      // The pooled query object goes back to Room's pool only when this Callable is
      // garbage-collected. Until then, the same query serves every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one stock by exact shortCode. The Maybe completes empty when no row has that code,
   * and yields one unspecified row when several share it.
   */
  @Override
  public Maybe<StockMasterData> findByShortCode(final String shortCode) {
    // = compares the whole stored value, so a partial code finds nothing here, unlike
    // findByShortCodeLike.
    final String _sql = "SELECT * FROM stock_master WHERE shortCode = ? LIMIT 1";
    // The argument is bound now, at the outer call, so the returned Maybe always queries that
    // value. Calling again with another code builds a separate query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as SQL NULL. Since shortCode = NULL is never true, the Maybe then
    // always completes empty.
    if (shortCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortCode);
    }
    return Maybe.fromCallable(new Callable<StockMasterData>() {
      @Override
      public StockMasterData call() throws Exception {
        // Each subscription opens a new cursor over the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions come from the cursor by name, not from the INSERT order, so SELECT * maps
          // each field correctly whatever order the table lists its columns in.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfExchangeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeCountry");
          final int _cursorIndexOfExchangeCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeCountryName");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfIsin = CursorUtil.getColumnIndexOrThrow(_cursor, "isin");
          final int _cursorIndexOfTickerSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerSymbol");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfKoreanName = CursorUtil.getColumnIndexOrThrow(_cursor, "koreanName");
          final int _cursorIndexOfSearchCho = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCho");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCurrencyISOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyISOCode");
          final int _cursorIndexOfListedSharesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listedSharesCount");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfUpperLimitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimitPrice");
          final int _cursorIndexOfLowerLimitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimitPrice");
          final int _cursorIndexOfIsTradingSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "isTradingSuspended");
          final int _cursorIndexOfSecurityGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "securityGroup");
          final int _cursorIndexOfMarketWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "marketWarning");
          final int _cursorIndexOfIsAdministrativeIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrativeIssue");
          final int _cursorIndexOfKospi200Sector = CursorUtil.getColumnIndexOrThrow(_cursor, "kospi200Sector");
          final int _cursorIndexOfIsPreDelistingTrading = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreDelistingTrading");
          final int _cursorIndexOfValuationPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "valuationPrice");
          final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "isLowLiquidity");
          final int _cursorIndexOfIsAbnormalRising = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbnormalRising");
          final int _cursorIndexOfIsMarketCaution = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketCaution");
          final int _cursorIndexOfShortTermOverHeating = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTermOverHeating");
          final int _cursorIndexOfDecimalPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "decimalPlace");
          final int _cursorIndexOfIsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndex");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "delisted");
          final StockMasterData _result;
          // Only the first row is read; LIMIT 1 already leaves at most one.
          if(_cursor.moveToFirst()) {
            final String _tmp_code;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmp_code = null;
            } else {
              _tmp_code = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmp_exchangeCountry;
            if (_cursor.isNull(_cursorIndexOfExchangeCountry)) {
              _tmp_exchangeCountry = null;
            } else {
              _tmp_exchangeCountry = _cursor.getString(_cursorIndexOfExchangeCountry);
            }
            final String _tmp_exchangeCountryName;
            if (_cursor.isNull(_cursorIndexOfExchangeCountryName)) {
              _tmp_exchangeCountryName = null;
            } else {
              _tmp_exchangeCountryName = _cursor.getString(_cursorIndexOfExchangeCountryName);
            }
            final String _tmp_market;
            if (_cursor.isNull(_cursorIndexOfMarket)) {
              _tmp_market = null;
            } else {
              _tmp_market = _cursor.getString(_cursorIndexOfMarket);
            }
            final String _tmp_isin;
            if (_cursor.isNull(_cursorIndexOfIsin)) {
              _tmp_isin = null;
            } else {
              _tmp_isin = _cursor.getString(_cursorIndexOfIsin);
            }
            final String _tmp_tickerSymbol;
            if (_cursor.isNull(_cursorIndexOfTickerSymbol)) {
              _tmp_tickerSymbol = null;
            } else {
              _tmp_tickerSymbol = _cursor.getString(_cursorIndexOfTickerSymbol);
            }
            final String _tmp_shortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmp_shortCode = null;
            } else {
              _tmp_shortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            final String _tmp_koreanName;
            if (_cursor.isNull(_cursorIndexOfKoreanName)) {
              _tmp_koreanName = null;
            } else {
              _tmp_koreanName = _cursor.getString(_cursorIndexOfKoreanName);
            }
            final String _tmp_searchCho;
            if (_cursor.isNull(_cursorIndexOfSearchCho)) {
              _tmp_searchCho = null;
            } else {
              _tmp_searchCho = _cursor.getString(_cursorIndexOfSearchCho);
            }
            final String _tmp_englishName;
            if (_cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmp_englishName = null;
            } else {
              _tmp_englishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmp_countryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmp_countryCode = null;
            } else {
              _tmp_countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmp_currencyISOCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyISOCode)) {
              _tmp_currencyISOCode = null;
            } else {
              _tmp_currencyISOCode = _cursor.getString(_cursorIndexOfCurrencyISOCode);
            }
            final long _tmp_listedSharesCount;
            _tmp_listedSharesCount = _cursor.getLong(_cursorIndexOfListedSharesCount);
            final double _tmp_basePrice;
            _tmp_basePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
            final double _tmp_upperLimitPrice;
            _tmp_upperLimitPrice = _cursor.getDouble(_cursorIndexOfUpperLimitPrice);
            final double _tmp_lowerLimitPrice;
            _tmp_lowerLimitPrice = _cursor.getDouble(_cursorIndexOfLowerLimitPrice);
            final boolean _tmp_isTradingSuspended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTradingSuspended);
            _tmp_isTradingSuspended = _tmp_1 != 0;
            final String _tmp_securityGroup;
            if (_cursor.isNull(_cursorIndexOfSecurityGroup)) {
              _tmp_securityGroup = null;
            } else {
              _tmp_securityGroup = _cursor.getString(_cursorIndexOfSecurityGroup);
            }
            final String _tmp_marketWarning;
            if (_cursor.isNull(_cursorIndexOfMarketWarning)) {
              _tmp_marketWarning = null;
            } else {
              _tmp_marketWarning = _cursor.getString(_cursorIndexOfMarketWarning);
            }
            final boolean _tmp_isAdministrativeIssue;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdministrativeIssue);
            _tmp_isAdministrativeIssue = _tmp_2 != 0;
            final String _tmp_kospi200Sector;
            if (_cursor.isNull(_cursorIndexOfKospi200Sector)) {
              _tmp_kospi200Sector = null;
            } else {
              _tmp_kospi200Sector = _cursor.getString(_cursorIndexOfKospi200Sector);
            }
            final boolean _tmp_isPreDelistingTrading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreDelistingTrading);
            _tmp_isPreDelistingTrading = _tmp_3 != 0;
            final double _tmp_valuationPrice;
            _tmp_valuationPrice = _cursor.getDouble(_cursorIndexOfValuationPrice);
            final boolean _tmp_ll;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLl);
            _tmp_ll = _tmp_4 != 0;
            final boolean _tmp_isAbnormalRising;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAbnormalRising);
            _tmp_isAbnormalRising = _tmp_5 != 0;
            final boolean _tmp_isMarketCaution;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMarketCaution);
            _tmp_isMarketCaution = _tmp_6 != 0;
            final String _tmp_shortTermOverHeating;
            if (_cursor.isNull(_cursorIndexOfShortTermOverHeating)) {
              _tmp_shortTermOverHeating = null;
            } else {
              _tmp_shortTermOverHeating = _cursor.getString(_cursorIndexOfShortTermOverHeating);
            }
            final int _tmp_decimalPlace;
            _tmp_decimalPlace = _cursor.getInt(_cursorIndexOfDecimalPlace);
            final boolean _tmp_isIndex;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsIndex);
            _tmp_isIndex = _tmp_7 != 0;
            final long _tmp_timestamp;
            _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmp_delisted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDelisted);
            _tmp_delisted = _tmp_8 != 0;
            // Builds the object exactly as firstStock does, so every single-row reader must change
            // together when a column is added.
            _result = new StockMasterData(_tmp_code,_tmp_exchangeCountry,_tmp_exchangeCountryName,_tmp_market,_tmp_isin,_tmp_tickerSymbol,_tmp_shortCode,_tmp_koreanName,_tmp_searchCho,_tmp_englishName,_tmp_countryCode,_tmp_currencyISOCode,_tmp_listedSharesCount,_tmp_basePrice,_tmp_upperLimitPrice,_tmp_lowerLimitPrice,_tmp_isTradingSuspended,_tmp_securityGroup,_tmp_marketWarning,_tmp_isAdministrativeIssue,_tmp_kospi200Sector,_tmp_isPreDelistingTrading,_tmp_valuationPrice,_tmp_ll,_tmp_isAbnormalRising,_tmp_isMarketCaution,_tmp_shortTermOverHeating,_tmp_decimalPlace,_tmp_isIndex,_tmp_timestamp,_tmp_delisted);
          } else {
            // When no stored code equals the argument, control ends here and the Maybe completes
            // empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the bound query to the pool on garbage collection, as firstStock does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Partial shortCode lookup that returns at most one stock, mapped the same way as in
   * findByShortCode.
   */
  @Override
  public Maybe<StockMasterData> findByShortCodeLike(final String shortCode) {
    // The bound string is matched anywhere in shortCode, so "005930" finds "A005930". SQLite LIKE ignores case for ASCII letters
    // by default, so "abc" also matches "ABC". Only one row is returned, and without ORDER BY
    // which match comes back is not fixed.
    final String _sql = "SELECT * FROM stock_master WHERE shortCode LIKE '%' || ? || '%' LIMIT 1";
    // Only one placeholder is reserved. The % signs are concatenated in SQL, so the caller passes
    // the bare fragment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument, '%' || NULL || '%' evaluates to NULL, LIKE yields NULL rather than
    // true, and the Maybe completes empty.
    if (shortCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The value is bound without escaping, so a % or _ inside it acts as a LIKE wildcard. For
      // example, passing 00_930 also matches 005930.
      _statement.bindString(_argIndex, shortCode);
    }
    return Maybe.fromCallable(new Callable<StockMasterData>() {
      @Override
      public StockMasterData call() throws Exception {
        // The LIKE scan runs again on each subscription against whatever rows exist at that
        // moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfExchangeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeCountry");
          final int _cursorIndexOfExchangeCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeCountryName");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfIsin = CursorUtil.getColumnIndexOrThrow(_cursor, "isin");
          final int _cursorIndexOfTickerSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerSymbol");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfKoreanName = CursorUtil.getColumnIndexOrThrow(_cursor, "koreanName");
          final int _cursorIndexOfSearchCho = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCho");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCurrencyISOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyISOCode");
          final int _cursorIndexOfListedSharesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listedSharesCount");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfUpperLimitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimitPrice");
          final int _cursorIndexOfLowerLimitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimitPrice");
          final int _cursorIndexOfIsTradingSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "isTradingSuspended");
          final int _cursorIndexOfSecurityGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "securityGroup");
          final int _cursorIndexOfMarketWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "marketWarning");
          final int _cursorIndexOfIsAdministrativeIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrativeIssue");
          final int _cursorIndexOfKospi200Sector = CursorUtil.getColumnIndexOrThrow(_cursor, "kospi200Sector");
          final int _cursorIndexOfIsPreDelistingTrading = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreDelistingTrading");
          final int _cursorIndexOfValuationPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "valuationPrice");
          final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "isLowLiquidity");
          final int _cursorIndexOfIsAbnormalRising = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbnormalRising");
          final int _cursorIndexOfIsMarketCaution = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketCaution");
          final int _cursorIndexOfShortTermOverHeating = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTermOverHeating");
          final int _cursorIndexOfDecimalPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "decimalPlace");
          final int _cursorIndexOfIsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndex");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "delisted");
          final StockMasterData _result;
          // moveToFirst fails only when no shortCode contained the fragment.
          if(_cursor.moveToFirst()) {
            final String _tmp_code;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmp_code = null;
            } else {
              _tmp_code = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmp_exchangeCountry;
            if (_cursor.isNull(_cursorIndexOfExchangeCountry)) {
              _tmp_exchangeCountry = null;
            } else {
              _tmp_exchangeCountry = _cursor.getString(_cursorIndexOfExchangeCountry);
            }
            final String _tmp_exchangeCountryName;
            if (_cursor.isNull(_cursorIndexOfExchangeCountryName)) {
              _tmp_exchangeCountryName = null;
            } else {
              _tmp_exchangeCountryName = _cursor.getString(_cursorIndexOfExchangeCountryName);
            }
            final String _tmp_market;
            if (_cursor.isNull(_cursorIndexOfMarket)) {
              _tmp_market = null;
            } else {
              _tmp_market = _cursor.getString(_cursorIndexOfMarket);
            }
            final String _tmp_isin;
            if (_cursor.isNull(_cursorIndexOfIsin)) {
              _tmp_isin = null;
            } else {
              _tmp_isin = _cursor.getString(_cursorIndexOfIsin);
            }
            final String _tmp_tickerSymbol;
            if (_cursor.isNull(_cursorIndexOfTickerSymbol)) {
              _tmp_tickerSymbol = null;
            } else {
              _tmp_tickerSymbol = _cursor.getString(_cursorIndexOfTickerSymbol);
            }
            final String _tmp_shortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmp_shortCode = null;
            } else {
              _tmp_shortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            final String _tmp_koreanName;
            if (_cursor.isNull(_cursorIndexOfKoreanName)) {
              _tmp_koreanName = null;
            } else {
              _tmp_koreanName = _cursor.getString(_cursorIndexOfKoreanName);
            }
            final String _tmp_searchCho;
            if (_cursor.isNull(_cursorIndexOfSearchCho)) {
              _tmp_searchCho = null;
            } else {
              _tmp_searchCho = _cursor.getString(_cursorIndexOfSearchCho);
            }
            final String _tmp_englishName;
            if (_cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmp_englishName = null;
            } else {
              _tmp_englishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmp_countryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmp_countryCode = null;
            } else {
              _tmp_countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmp_currencyISOCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyISOCode)) {
              _tmp_currencyISOCode = null;
            } else {
              _tmp_currencyISOCode = _cursor.getString(_cursorIndexOfCurrencyISOCode);
            }
            final long _tmp_listedSharesCount;
            _tmp_listedSharesCount = _cursor.getLong(_cursorIndexOfListedSharesCount);
            final double _tmp_basePrice;
            _tmp_basePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
            final double _tmp_upperLimitPrice;
            _tmp_upperLimitPrice = _cursor.getDouble(_cursorIndexOfUpperLimitPrice);
            final double _tmp_lowerLimitPrice;
            _tmp_lowerLimitPrice = _cursor.getDouble(_cursorIndexOfLowerLimitPrice);
            final boolean _tmp_isTradingSuspended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTradingSuspended);
            _tmp_isTradingSuspended = _tmp_1 != 0;
            final String _tmp_securityGroup;
            if (_cursor.isNull(_cursorIndexOfSecurityGroup)) {
              _tmp_securityGroup = null;
            } else {
              _tmp_securityGroup = _cursor.getString(_cursorIndexOfSecurityGroup);
            }
            final String _tmp_marketWarning;
            if (_cursor.isNull(_cursorIndexOfMarketWarning)) {
              _tmp_marketWarning = null;
            } else {
              _tmp_marketWarning = _cursor.getString(_cursorIndexOfMarketWarning);
            }
            final boolean _tmp_isAdministrativeIssue;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdministrativeIssue);
            _tmp_isAdministrativeIssue = _tmp_2 != 0;
            final String _tmp_kospi200Sector;
            if (_cursor.isNull(_cursorIndexOfKospi200Sector)) {
              _tmp_kospi200Sector = null;
            } else {
              _tmp_kospi200Sector = _cursor.getString(_cursorIndexOfKospi200Sector);
            }
            final boolean _tmp_isPreDelistingTrading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreDelistingTrading);
            _tmp_isPreDelistingTrading = _tmp_3 != 0;
            final double _tmp_valuationPrice;
            _tmp_valuationPrice = _cursor.getDouble(_cursorIndexOfValuationPrice);
            final boolean _tmp_ll;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLl);
            _tmp_ll = _tmp_4 != 0;
            final boolean _tmp_isAbnormalRising;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAbnormalRising);
            _tmp_isAbnormalRising = _tmp_5 != 0;
            final boolean _tmp_isMarketCaution;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMarketCaution);
            _tmp_isMarketCaution = _tmp_6 != 0;
            final String _tmp_shortTermOverHeating;
            if (_cursor.isNull(_cursorIndexOfShortTermOverHeating)) {
              _tmp_shortTermOverHeating = null;
            } else {
              _tmp_shortTermOverHeating = _cursor.getString(_cursorIndexOfShortTermOverHeating);
            }
            final int _tmp_decimalPlace;
            _tmp_decimalPlace = _cursor.getInt(_cursorIndexOfDecimalPlace);
            final boolean _tmp_isIndex;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsIndex);
            _tmp_isIndex = _tmp_7 != 0;
            final long _tmp_timestamp;
            _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmp_delisted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDelisted);
            _tmp_delisted = _tmp_8 != 0;
            // The same constructor mapping as the exact-match lookup; only the WHERE clause
            // differs.
            _result = new StockMasterData(_tmp_code,_tmp_exchangeCountry,_tmp_exchangeCountryName,_tmp_market,_tmp_isin,_tmp_tickerSymbol,_tmp_shortCode,_tmp_koreanName,_tmp_searchCho,_tmp_englishName,_tmp_countryCode,_tmp_currencyISOCode,_tmp_listedSharesCount,_tmp_basePrice,_tmp_upperLimitPrice,_tmp_lowerLimitPrice,_tmp_isTradingSuspended,_tmp_securityGroup,_tmp_marketWarning,_tmp_isAdministrativeIssue,_tmp_kospi200Sector,_tmp_isPreDelistingTrading,_tmp_valuationPrice,_tmp_ll,_tmp_isAbnormalRising,_tmp_isMarketCaution,_tmp_shortTermOverHeating,_tmp_decimalPlace,_tmp_isIndex,_tmp_timestamp,_tmp_delisted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query on garbage collection, as the other single-row readers do.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs a query built by the caller and maps each row to a ten-field SimpleStockMaster. The SQL
   * text, its arguments and the selected columns all come from the caller.
   */
  @Override
  public Maybe<List<SimpleStockMaster>> searchKoreaStocks(final SupportSQLiteQuery _internalQuery) {
    // call() always returns a list, so this Maybe always emits a value, possibly an empty list,
    // and never completes empty, unlike the single-row readers.
    return Maybe.fromCallable(new Callable<List<SimpleStockMaster>>() {
      @Override
      public List<SimpleStockMaster> call() throws Exception {
        // DBUtil.query runs the caller's SupportSQLiteQuery with whatever arguments it carries;
        // nothing is bound in this class.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Unlike getColumnIndexOrThrow, getColumnIndex returns -1 for a column the caller's
          // SELECT left out. A projection such as SELECT shortCode, koreanName therefore still
          // works, and the absent fields fall back to defaults.
          final int _cursorIndexOfExchangeCountry = CursorUtil.getColumnIndex(_cursor, "exchangeCountry");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndex(_cursor, "market");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndex(_cursor, "shortCode");
          final int _cursorIndexOfKoreanName = CursorUtil.getColumnIndex(_cursor, "koreanName");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndex(_cursor, "englishName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndex(_cursor, "countryCode");
          final int _cursorIndexOfIsIndex = CursorUtil.getColumnIndex(_cursor, "isIndex");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
          final int _cursorIndexOfSecurityGroup = CursorUtil.getColumnIndex(_cursor, "securityGroup");
          final int _cursorIndexOfSearchCho = CursorUtil.getColumnIndex(_cursor, "searchCho");
          // Pre-sized to the cursor's row count, so adding the rows does not resize the list.
          final List<SimpleStockMaster> _result = new ArrayList<SimpleStockMaster>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits each row once, in the
          // order the caller's query returned them. Zero rows leave the list empty.
          while(_cursor.moveToNext()) {
            final SimpleStockMaster _item;
            final String _tmp_exchangeCountry;
            // A missing column (-1) and a NULL value both give null. The -1 test comes first, so
            // isNull is never called with an invalid index.
            if (_cursorIndexOfExchangeCountry == -1 || _cursor.isNull(_cursorIndexOfExchangeCountry)) {
              _tmp_exchangeCountry = null;
            } else {
              _tmp_exchangeCountry = _cursor.getString(_cursorIndexOfExchangeCountry);
            }
            final String _tmp_market;
            if (_cursorIndexOfMarket == -1 || _cursor.isNull(_cursorIndexOfMarket)) {
              _tmp_market = null;
            } else {
              _tmp_market = _cursor.getString(_cursorIndexOfMarket);
            }
            final String _tmp_shortCode;
            if (_cursorIndexOfShortCode == -1 || _cursor.isNull(_cursorIndexOfShortCode)) {
              _tmp_shortCode = null;
            } else {
              _tmp_shortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            final String _tmp_koreanName;
            if (_cursorIndexOfKoreanName == -1 || _cursor.isNull(_cursorIndexOfKoreanName)) {
              _tmp_koreanName = null;
            } else {
              _tmp_koreanName = _cursor.getString(_cursorIndexOfKoreanName);
            }
            final String _tmp_englishName;
            if (_cursorIndexOfEnglishName == -1 || _cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmp_englishName = null;
            } else {
              _tmp_englishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmp_countryCode;
            if (_cursorIndexOfCountryCode == -1 || _cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmp_countryCode = null;
            } else {
              _tmp_countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final boolean _tmp_isIndex;
            final int _tmp;
            // A missing isIndex column counts as 0, so such rows read as false.
            if (_cursorIndexOfIsIndex == -1) {
              _tmp = 0;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsIndex);
            }
            _tmp_isIndex = _tmp != 0;
            final String _tmp_code;
            if (_cursorIndexOfCode == -1 || _cursor.isNull(_cursorIndexOfCode)) {
              _tmp_code = null;
            } else {
              _tmp_code = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmp_securityGroup;
            if (_cursorIndexOfSecurityGroup == -1 || _cursor.isNull(_cursorIndexOfSecurityGroup)) {
              _tmp_securityGroup = null;
            } else {
              _tmp_securityGroup = _cursor.getString(_cursorIndexOfSecurityGroup);
            }
            final String _tmp_searchCho;
            if (_cursorIndexOfSearchCho == -1 || _cursor.isNull(_cursorIndexOfSearchCho)) {
              _tmp_searchCho = null;
            } else {
              _tmp_searchCho = _cursor.getString(_cursorIndexOfSearchCho);
            }
            // Arguments follow SimpleStockMaster's constructor order, not the SELECT order:
            // exchangeCountry first and searchCho last.
            _item = new SimpleStockMaster(_tmp_exchangeCountry,_tmp_market,_tmp_shortCode,_tmp_koreanName,_tmp_englishName,_tmp_countryCode,_tmp_isIndex,_tmp_code,_tmp_securityGroup,_tmp_searchCho);
            _result.add(_item);
          }
          // Returned even when empty, so a search with no hits reaches subscribers as an empty
          // list.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns an empty list because no column mapping here uses a type converter. Booleans become
   * 0/1 inline, and every other field is a String or a primitive.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
