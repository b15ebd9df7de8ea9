/*
 * Dagger members injector that fills the stockMasterDao field of a FavoriteFragment. Each
 * injectMembers call takes a value from the provider and hands it to the static
 * injectStockMasterDao. Injection code that already holds a DAO can call that setter on its own.
 */
package kr.co.braterex.gachinet2.presentations.favorite;

import co.kr.braterex.master.master.dao.StockMasterDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<StockMasterDao> stockMasterDaoProvider;

  public FavoriteFragment_MembersInjector(Provider<StockMasterDao> stockMasterDaoProvider) {
    this.stockMasterDaoProvider = stockMasterDaoProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<StockMasterDao> stockMasterDaoProvider) {
    return new FavoriteFragment_MembersInjector(stockMasterDaoProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    injectStockMasterDao(instance, stockMasterDaoProvider.get());
  }

  public static void injectStockMasterDao(FavoriteFragment instance, StockMasterDao stockMasterDao) {
    // Assigns the field directly, so it must not be private and must be reachable from this
    // package.
    instance.stockMasterDao = stockMasterDao;
  }
}
