/*
 * Defines three singleton events, RequestSuccess, RequestSise and None, for exhaustive when
 * matching.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar.data

sealed class ExplorationSoarEvent {
    object RequestSuccess: ExplorationSoarEvent()
    object RequestSise: ExplorationSoarEvent()
    object None: ExplorationSoarEvent()
}
