/*
 * Lists the phases of regular trading hours and resolves a text value to one of them.
 */
package co.kr.braterex.master.current.model.other

/** 정규장 상태 */
enum class RegularHoursStatus(val type: String) {

    /** 미정 */
    UNDEFINED("UNDEFINED"),

    /** 동시호가 */
    BEFORE("BEFORE"),

    /** 연속매매 */
    CONTINUOUS("CONTINUOUS"),

    /** 마감 */
    CLOSING("CLOSING");

    companion object {
        @JvmStatic
        fun findType(type: String?): RegularHoursStatus {
            // Matches the enum name exactly and case-sensitively, so null or an unlisted string
            // yields UNDEFINED.
            RegularHoursStatus.values().forEach { if (it.name == type) return it }
            return UNDEFINED
        }
    }
}
