/*
 * Closed set of three update outcomes, DoNot, Must and Should, each a singleton.
 */
package wings.update.data

sealed class UpdateState

object DoNot : UpdateState()

object Must : UpdateState()

object Should : UpdateState()
