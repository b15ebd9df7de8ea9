/*
 * Dagger members injector that fills the stockMasterDao field of a ChartHistoryCatchFragment. Each
 * injectMembers call takes a value from the provider and hands it to the static
 * injectStockMasterDao. Injection code that already holds a DAO can call that setter on its own.
 */
package kr.co.braterex.gachinet2.presentations.chart;

import co.kr.braterex.master.master.dao.StockMasterDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChartHistoryCatchFragment_MembersInjector implements MembersInjector<ChartHistoryCatchFragment> {
  private final Provider<StockMasterDao> stockMasterDaoProvider;

  public ChartHistoryCatchFragment_MembersInjector(Provider<StockMasterDao> stockMasterDaoProvider) {
    this.stockMasterDaoProvider = stockMasterDaoProvider;
  }

  public static MembersInjector<ChartHistoryCatchFragment> create(
      Provider<StockMasterDao> stockMasterDaoProvider) {
    return new ChartHistoryCatchFragment_MembersInjector(stockMasterDaoProvider);
  }

  @Override
  public void injectMembers(ChartHistoryCatchFragment instance) {
    injectStockMasterDao(instance, stockMasterDaoProvider.get());
  }

  public static void injectStockMasterDao(ChartHistoryCatchFragment instance,
      StockMasterDao stockMasterDao) {
    // Assigns the field directly, so it must not be private and must be reachable from this
    // package.
    instance.stockMasterDao = stockMasterDao;
  }
}
