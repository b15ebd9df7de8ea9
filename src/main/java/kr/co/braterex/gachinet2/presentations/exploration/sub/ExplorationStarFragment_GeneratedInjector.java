/*
 * Declares one hook that fills in an ExplorationStarFragment's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.exploration.sub;

public interface ExplorationStarFragment_GeneratedInjector {
  void injectExplorationStarFragment(ExplorationStarFragment explorationStarFragment);
}
