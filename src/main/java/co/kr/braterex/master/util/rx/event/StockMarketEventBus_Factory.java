/*
 * Supplies StockMarketEventBus for Dagger injection: one shared factory object builds a new bus on
 * each get call, through newInstance.
 */
package co.kr.braterex.master.util.rx.event;

import dagger.internal.Factory;

public final class StockMarketEventBus_Factory implements Factory<StockMarketEventBus> {
  @Override
  public StockMarketEventBus get() {
    return newInstance();
  }

  public static StockMarketEventBus_Factory create() {
    // A lazy holder class creates the single factory instance on first use.
    return InstanceHolder.INSTANCE;
  }

  public static StockMarketEventBus newInstance() {
    return new StockMarketEventBus();
  }

  private static final class InstanceHolder {
    private static final StockMarketEventBus_Factory INSTANCE = new StockMarketEventBus_Factory();
  }
}
