/*
 * Supplies a StockMasterDao to dependency injection by asking the MasterDatabaseModule for it,
 * with a MasterDatabase taken from the injected provider. The static provideStockMasterDao does
 * the work, so get() and any direct static caller go through the same null check.
 */
package co.kr.braterex.master.master.database;

import co.kr.braterex.master.master.dao.StockMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MasterDatabaseModule_ProvideStockMasterDaoFactory implements Factory<StockMasterDao> {
  private final MasterDatabaseModule module;

  private final Provider<MasterDatabase> masterDatabaseProvider;

  public MasterDatabaseModule_ProvideStockMasterDaoFactory(MasterDatabaseModule module,
      Provider<MasterDatabase> masterDatabaseProvider) {
    this.module = module;
    this.masterDatabaseProvider = masterDatabaseProvider;
  }

  @Override
  public StockMasterDao get() {
    // This class caches nothing, so each get() pulls the database from the provider again and
    // calls the module again.
    return provideStockMasterDao(module, masterDatabaseProvider.get());
  }

  public static MasterDatabaseModule_ProvideStockMasterDaoFactory create(MasterDatabaseModule module,
      Provider<MasterDatabase> masterDatabaseProvider) {
    return new MasterDatabaseModule_ProvideStockMasterDaoFactory(module, masterDatabaseProvider);
  }

  public static StockMasterDao provideStockMasterDao(MasterDatabaseModule instance,
      MasterDatabase masterDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the injection graph.
    return Preconditions.checkNotNullFromProvides(instance.provideStockMasterDao(masterDatabase));
  }
}
