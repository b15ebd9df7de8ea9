/*
 * Describes one real-time subscription: a command type, a set of codes, an optional board and a
 * snapshot flag. copy and equalsProperties let the composite merge like commands. commandItem
 * converts a command into the serializable Codes payload.
 */
package co.kr.braterex.master.current.command

import co.kr.braterex.master.current.model.other.GBoard
import java.util.Collections
import java.util.HashSet

class RealTimeSingleCommand(val type: CommandType) {
    /**
     * Stored as a set, so duplicate codes collapse. For example, adding [A, A, B] stores two
     * codes.
     */
    private val codeSet = Collections.synchronizedSet(HashSet<String>())
    var gBoard: GBoard? = null
    var isOnlySnapshot: Boolean = false

    fun copy(): RealTimeSingleCommand {
        return RealTimeSingleCommand(type).also {
            it.codeSet.addAll(codeSet)
            it.gBoard = gBoard
            it.isOnlySnapshot = isOnlySnapshot
        }
    }

    val copyOfCodeList: List<String>
        get() = codeSet.toList()

    fun addCodeList(codeList: List<String>) {
        synchronized(this) {
            codeSet.addAll(codeList)
        }
    }

    fun setCodeList(codeList: List<String>) {
        synchronized(this) {
            codeSet.clear()
            codeSet.addAll(codeList)
        }
    }

    operator fun contains(code: String?): Boolean {
        synchronized(this) {
            return codeSet.contains(code)
        }
    }

    fun isValid(): Boolean {
        return codeSet.size > 0
    }

    val commandItem: RealTimeCommand.Codes
        get() = RealTimeCommand.Codes(
            type.commandName,
            codeSet.toList(),
            gBoard?.name,
            if (isOnlySnapshot) true else null
        )

    fun equalsProperties(other: RealTimeSingleCommand?): Boolean {
        // Codes are not compared, so commands with different codes but the same type, flag and
        // board still count as equal and get merged.
        return other != null && (type == other.type && isOnlySnapshot == other.isOnlySnapshot && gBoard == other.gBoard)
    }
}
