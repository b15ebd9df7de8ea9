/*
 * Declares one hook that fills in a LandscapeChartActivity's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.chart;

public interface LandscapeChartActivity_GeneratedInjector {
  void injectLandscapeChartActivity(LandscapeChartActivity landscapeChartActivity);
}
