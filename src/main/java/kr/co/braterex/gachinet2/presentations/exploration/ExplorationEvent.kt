/*
 * Closed set of view-model events: an idle default and a favorites-initialized signal.
 */
package kr.co.braterex.gachinet2.presentations.exploration

sealed class ExplorationEvent {

    object None : ExplorationEvent()
    object FavoriteInitialized : ExplorationEvent()
}
