/*
 * Declares one hook that fills in a ChartGeneralFragment's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.chart;

public interface ChartGeneralFragment_GeneratedInjector {
  void injectChartGeneralFragment(ChartGeneralFragment chartGeneralFragment);
}
