/*
 * Declares one hook that fills in a SearchActivity's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.favorite;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
