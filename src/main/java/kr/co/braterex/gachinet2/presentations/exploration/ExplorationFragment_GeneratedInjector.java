/*
 * Declares one hook that fills in an ExplorationFragment's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.exploration;

public interface ExplorationFragment_GeneratedInjector {
  void injectExplorationFragment(ExplorationFragment explorationFragment);
}
