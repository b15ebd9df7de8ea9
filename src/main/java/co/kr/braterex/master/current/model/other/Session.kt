package co.kr.braterex.master.current.model.other

/** 세션 */
enum class Session {

    /** 미정 */
    UNDEFINED,

    /** 장전 */
    NOT_YET,

    /** 장시작 SPAC */
    OPEN_SPAC,

    /** 장시작 SPAC 연장 */
    EXTENDED_OPEN_SPAC,

    /** 정규장 SPAC */
    REGULAR_SPAC,

    /** 정규장 SPAC 연장 */
    EXTENDED_REGULAR_SPAC,

    /** 종가 */
    CLOSING_PRICE,

    /** 연속 */
    CONTINOUS,

    /** VI 발동 SPAC */
    VI_SPAC,

    /** VI 발동 SPAC 연장 */
    VI_EXTENDED_SPAC,

    /** 종가접수 */
    CLOSING_PRICE_RECEPTION,

    /** 단일가 */
    UNIT_TRADE,

    /** 거래정지 */
    TRADING_SUSPENDED,

    /** 거래종료 */
    SHUTDOWN,

    /** 마감 */
    CLOSING,
}
