/*
 * Declares one hook that fills in a ChartDetailFragment's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.chart;

public interface ChartDetailFragment_GeneratedInjector {
  void injectChartDetailFragment(ChartDetailFragment chartDetailFragment);
}
