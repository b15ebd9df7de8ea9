/*
 * Declares one hook that fills in an ExplorationSoarFragment's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar;

public interface ExplorationSoarFragment_GeneratedInjector {
  void injectExplorationSoarFragment(ExplorationSoarFragment explorationSoarFragment);
}
