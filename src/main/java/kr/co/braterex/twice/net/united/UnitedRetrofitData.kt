/*
 * Abstract and without state, so it only serves as the supertype that carries these enums.
 */
package kr.co.braterex.twice.net.united

/** Base of the united API's bodies: the enums their fields share. */
abstract class UnitedRetrofitData {
    enum class MemberType { ALL, MEMBER, PAID }

    enum class ScheduleStatus { READY, START, END }

    enum class VodType { LIVE, UPLOAD }
}
