package co.kr.braterex.master.current.model.other

/** 장 구분 */
enum class GBoard(val koreanName: String? = null) {

    /** 미정 */
    UNDEFINED,

    /** 정규장 */
    REGULAR_HOURS("정규장"),

    /** 장전시간외종가 */
    PRE_MARKET_CLOSING_PRICE,

    /** 시간외종가 */
    AFTER_HOURS_CLOSING_PRICE("시간외종가"),

    /** 시간외단일가 */
    AFTER_HOURS_SPAC("시간외단일가"),

    /** 장전 */
    PRE_MARKET("장전"),

    /** 장후 */
    AFTER_HOURS("장후")
}
