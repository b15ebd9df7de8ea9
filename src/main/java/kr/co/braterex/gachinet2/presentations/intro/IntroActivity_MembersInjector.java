/*
 * Fills the stockMasterDao field of an IntroActivity. The Provider passed at construction is kept,
 * and each injectMembers call asks it for a StockMasterDao and hands that to the static setter.
 */
package kr.co.braterex.gachinet2.presentations.intro;

import co.kr.braterex.master.master.dao.StockMasterDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  // Kept as a Provider, so get() runs once per injection rather than once at construction.
  private final Provider<StockMasterDao> stockMasterDaoProvider;

  public IntroActivity_MembersInjector(Provider<StockMasterDao> stockMasterDaoProvider) {
    this.stockMasterDaoProvider = stockMasterDaoProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<StockMasterDao> stockMasterDaoProvider) {
    return new IntroActivity_MembersInjector(stockMasterDaoProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    injectStockMasterDao(instance, stockMasterDaoProvider.get());
  }

  // Static, so the field can be set without an injector instance; it writes the field directly.
  public static void injectStockMasterDao(IntroActivity instance, StockMasterDao stockMasterDao) {
    instance.stockMasterDao = stockMasterDao;
  }
}
