/*
 * Dagger members injector that fills the stockMasterDao field of an ExplorationStarFragment. Each
 * injectMembers call takes a value from the provider and hands it to the static
 * injectStockMasterDao. Injection code that already holds a DAO can call that setter on its own.
 */
package kr.co.braterex.gachinet2.presentations.exploration.sub;

import co.kr.braterex.master.master.dao.StockMasterDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExplorationStarFragment_MembersInjector implements MembersInjector<ExplorationStarFragment> {
  private final Provider<StockMasterDao> stockMasterDaoProvider;

  public ExplorationStarFragment_MembersInjector(Provider<StockMasterDao> stockMasterDaoProvider) {
    this.stockMasterDaoProvider = stockMasterDaoProvider;
  }

  public static MembersInjector<ExplorationStarFragment> create(
      Provider<StockMasterDao> stockMasterDaoProvider) {
    return new ExplorationStarFragment_MembersInjector(stockMasterDaoProvider);
  }

  @Override
  public void injectMembers(ExplorationStarFragment instance) {
    injectStockMasterDao(instance, stockMasterDaoProvider.get());
  }

  public static void injectStockMasterDao(ExplorationStarFragment instance,
      StockMasterDao stockMasterDao) {
    // Assigns the field directly, so it must not be private and must be reachable from this
    // package.
    instance.stockMasterDao = stockMasterDao;
  }
}
