/*
 * Declares one hook that fills in a ChartHistoryCatchFragment's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.chart;

public interface ChartHistoryCatchFragment_GeneratedInjector {
  void injectChartHistoryCatchFragment(ChartHistoryCatchFragment chartHistoryCatchFragment);
}
