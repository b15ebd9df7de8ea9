/*
 * Declares one hook that fills in a FavoriteFragment's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
