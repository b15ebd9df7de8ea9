package co.kr.braterex.master.master.model.stock

/**
 * 시장경보 정보
 */
enum class MarketWarning {
    /**
     * Listed in rising order of warning level, so ordinal order matches severity.
     */
    NONE,    //없음
    CAUTION, //투자 주의
    ALERT,   //투자경고
    RISK,    //투자위험
}
