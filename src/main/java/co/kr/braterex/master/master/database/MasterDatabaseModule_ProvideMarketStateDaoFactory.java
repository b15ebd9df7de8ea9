/*
 * Supplies a MarketStateDao to dependency injection by asking the MasterDatabaseModule for it,
 * with a MasterDatabase taken from the injected provider. The static provideMarketStateDao does
 * the work, so get() and any direct static caller go through the same null check.
 */
package co.kr.braterex.master.master.database;

import co.kr.braterex.master.master.dao.MarketStateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MasterDatabaseModule_ProvideMarketStateDaoFactory implements Factory<MarketStateDao> {
  private final MasterDatabaseModule module;

  private final Provider<MasterDatabase> masterDatabaseProvider;

  public MasterDatabaseModule_ProvideMarketStateDaoFactory(MasterDatabaseModule module,
      Provider<MasterDatabase> masterDatabaseProvider) {
    this.module = module;
    this.masterDatabaseProvider = masterDatabaseProvider;
  }

  @Override
  public MarketStateDao get() {
    // This class caches nothing, so each get() pulls the database from the provider again and
    // calls the module again.
    return provideMarketStateDao(module, masterDatabaseProvider.get());
  }

  public static MasterDatabaseModule_ProvideMarketStateDaoFactory create(MasterDatabaseModule module,
      Provider<MasterDatabase> masterDatabaseProvider) {
    return new MasterDatabaseModule_ProvideMarketStateDaoFactory(module, masterDatabaseProvider);
  }

  public static MarketStateDao provideMarketStateDao(MasterDatabaseModule instance,
      MasterDatabase masterDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the injection graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketStateDao(masterDatabase));
  }
}
