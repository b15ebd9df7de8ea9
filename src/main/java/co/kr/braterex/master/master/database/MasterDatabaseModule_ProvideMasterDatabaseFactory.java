/*
 * Supplies a MasterDatabase to dependency injection by calling the module's provideMasterDatabase
 * with the Context from the injected provider, through the static method so that every path shares
 * one null check.
 */
package co.kr.braterex.master.master.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MasterDatabaseModule_ProvideMasterDatabaseFactory implements Factory<MasterDatabase> {
  private final MasterDatabaseModule module;

  private final Provider<Context> contextProvider;

  public MasterDatabaseModule_ProvideMasterDatabaseFactory(MasterDatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MasterDatabase get() {
    // Nothing is cached here, so each get() calls the module again with a Context from the
    // provider.
    return provideMasterDatabase(module, contextProvider.get());
  }

  public static MasterDatabaseModule_ProvideMasterDatabaseFactory create(MasterDatabaseModule module,
      Provider<Context> contextProvider) {
    return new MasterDatabaseModule_ProvideMasterDatabaseFactory(module, contextProvider);
  }

  public static MasterDatabase provideMasterDatabase(MasterDatabaseModule instance,
      Context context) {
    // A null return from the module becomes a NullPointerException here instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMasterDatabase(context));
  }
}
