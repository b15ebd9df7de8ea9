/*
 * Declares one hook that fills in a ChartFragment's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.chart;

public interface ChartFragment_GeneratedInjector {
  void injectChartFragment(ChartFragment chartFragment);
}
