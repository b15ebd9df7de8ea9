/*
 * Keeps an ordered list of single real-time commands behind this object's lock. Callers add,
 * remove or clear commands, then call compact to get a merged list in which commands sharing type,
 * board and snapshot flag become one command holding the union of their codes.
 */
package co.kr.braterex.master.current.command

class RealTimeCompositeCommand {
    private val commandList = mutableListOf<RealTimeSingleCommand>()

    fun add(command: RealTimeSingleCommand) {
        synchronized(this) {
            // Removing first moves a re-added command to the end instead of storing it twice.
            // Matching is by reference, since the command class defines no equals.
            commandList.remove(command)
            commandList.add(command)
        }
    }

    fun remove(command: RealTimeSingleCommand) {
        synchronized(this) {
            commandList.remove(command)
        }
    }

    operator fun contains(command: RealTimeSingleCommand?): Boolean {
        synchronized(this) {
            return commandList.contains(command)
        }
    }

    fun hasCommand(): Boolean {
        return commandList.size > 0
    }

    fun clear() {
        synchronized(this) {
            commandList.clear()
        }
    }

    fun clearAllSnapshotCommand() {
        synchronized(this) {
            commandList.removeIf {
                it.isOnlySnapshot
            }
        }
    }

    fun compact(): List<RealTimeSingleCommand> {
        // 같은 속성의 명령들을 하나로 합침
        return synchronized(this) {
            // Merging works on copies, so the stored commands and their code sets stay unchanged.
            commandList.map {
                it.copy()
            }.toMutableList()
        }.also {
            for (i in 0 until it.size) {
                if (i >= it.size) break
                val left = it[i]

                // Scanning j backward means each removeAt only shifts items already checked. For
                // example, [A1, B, A2] becomes [A1+A2, B].
                for (j in it.size - 1 downTo i + 1) {
                    val right = it[j]
                    if (left.equalsProperties(right)) {
                        left.addCodeList(right.copyOfCodeList)
                        it.removeAt(j)
                    }
                }
            }
        }
    }
}
