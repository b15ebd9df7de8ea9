/*
 * Maps command names to enum constants, either full names or three-letter short codes flagged by
 * isShortType, and find looks a name up without regard to case.
 */
package co.kr.braterex.master.current.command

enum class CommandType(val commandName: String, val isShortType: Boolean = false) {
    TRADE("trade"),
    INDEX("index"),
    QUOTE_SIZE("quoteSize"),
    RECENT_STOCK("recentStock"),
    VI("vi"),
    TRADER("trader"),
    FOREX("forex"),
    SHORT_RECENT_STOCK("RST", isShortType = true),
    SHORT_INDEX("IDX", isShortType = true),
    SHORT_FOREX("FRX", isShortType = true);

    companion object {
        // 문자열 명령어로 객체 찾기
        fun find(commandName: String): CommandType? {
            // Blank input returns null without scanning. Otherwise both "TRADE" and "rst" resolve,
            // and an unknown name falls through to null.
            if (commandName.isBlank()) return null
            for (t in values()) {
                if (commandName.equals(t.commandName, ignoreCase = true)) {
                    return t
                }
            }

            return null
        }
    }
}
