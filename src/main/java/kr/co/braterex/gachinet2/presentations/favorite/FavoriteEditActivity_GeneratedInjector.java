/*
 * Declares one hook that fills in a FavoriteEditActivity's dependencies.
 */
package kr.co.braterex.gachinet2.presentations.favorite;

public interface FavoriteEditActivity_GeneratedInjector {
  void injectFavoriteEditActivity(FavoriteEditActivity favoriteEditActivity);
}
