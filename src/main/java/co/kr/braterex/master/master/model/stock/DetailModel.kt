package co.kr.braterex.master.master.model.stock

object DetailModel {
    const val DETAIL_CODE_KOSPI = "KRD020020008" // 코스피 종합
    const val DETAIL_CODE_KOSDAQ = "KRD020040006" // 코스닥 종합
    /**
     * The legacy codes sit alongside the current ones, so a lookup may need to match either form
     * for the same index.
     */
    const val DETAIL_CODE_KOSPI_LEGACY = "D0011001" // 기존 코스피 종합
    const val DETAIL_CODE_KOSDAQ_LEGACY = "E4012001" // 기존 코스닥 종합
    const val DETAIL_CODE_KOSPI200 = "D2011029" // 코스피200
    const val DETAIL_CODE_HK = "HSI" // 항셍 지수
    const val DETAIL_CODE_CN = "000001" // 상해종합 지수

    /**
     * Forex quotes get two decimal places from ExchangeCountry.getDecimalPlace, whatever the
     * country.
     */
    const val DETAIL_CODE_FOREX_USD_KRW = "FRX.KRWUSD" // usd krw 지수

    // 코스피
    const val DETAIL_NAME_KOSPI = "코스피"
    const val DETAIL_DISPLAY_NAME_KOSPI = "코스피 지수"

    // 코스닥
    const val DETAIL_NAME_KOSDAQ = "코스닥"
    const val DETAIL_DISPLAY_NAME_KOSDAQ = "코스닥 지수"

}
