/*
 * Serializable command payloads: Codes carries a type name, a code list, an optional board name
 * and an optional snapshot flag, while Ticket carries one ticket string.
 */
package co.kr.braterex.master.current.command

import kotlinx.serialization.Serializable

@Serializable
sealed interface RealTimeCommand {
    @Serializable
    class Codes(
        val type: String,
        val codes: List<String>,
        val gBoard: String?,
        val isOnlySnapshot: Boolean?
    ) : RealTimeCommand

    @Serializable
    class Ticket(val ticket: String) : RealTimeCommand
}
