/*
 * Dagger members injector that sets the stockMasterDao field of a ChartFragment. injectMembers
 * takes a value from the provider on each call and passes it to the static setter. Other injection
 * code can also call that setter directly with a DAO it already holds.
 */
package kr.co.braterex.gachinet2.presentations.chart;

import co.kr.braterex.master.master.dao.StockMasterDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChartFragment_MembersInjector implements MembersInjector<ChartFragment> {
  private final Provider<StockMasterDao> stockMasterDaoProvider;

  public ChartFragment_MembersInjector(Provider<StockMasterDao> stockMasterDaoProvider) {
    this.stockMasterDaoProvider = stockMasterDaoProvider;
  }

  public static MembersInjector<ChartFragment> create(
      Provider<StockMasterDao> stockMasterDaoProvider) {
    return new ChartFragment_MembersInjector(stockMasterDaoProvider);
  }

  @Override
  public void injectMembers(ChartFragment instance) {
    injectStockMasterDao(instance, stockMasterDaoProvider.get());
  }

  public static void injectStockMasterDao(ChartFragment instance, StockMasterDao stockMasterDao) {
    // Assigns the field directly, so it must not be private and must be reachable from this
    // package.
    instance.stockMasterDao = stockMasterDao;
  }
}
