/*
 * Has no members except nested enums. Bodies that extend it, such as WownetScheduleData, use these
 * types for their fields by their simple names.
 */
package kr.co.braterex.twice.net.data.wownet

/**
 * Base of the live API's bodies: the enums their fields share. Gson leaves a field null when the
 * server sends a name no constant has.
 */
abstract class WownetRetrofitData {
    enum class ScheduleStatus { READY, START, END }

    enum class BanType { CHAT, LIVE }

    enum class VodType { LIVE, UPLOAD }

    enum class Role { USER, ADMIN, ANNOUNCER, STREAMER, MESSAGE_REVIEWER, PANEL, PD }

    enum class Group { FREE, PAID }
}
