/*
 * Maps market codes to Korean display names. Names repeat (MAIN, GEM and HKS share one, as do NAS
 * and NAI), so a name cannot identify a single market.
 */
package co.kr.braterex.master.master.model.stock

enum class Market(val koreanName: String) {
    UNKNOWN("알수없음"),
    KOSPI("코스피"),
    KOSDAQ("코스닥"),
    KONEX("코넥스"),
    ETC("한국기타"),

    MAIN("홍콩"),
    GEM("홍콩"),
    HKS("홍콩"),
    HSI("항셍"),
    SHS("상해"),

    NYS("뉴욕"),
    AMX("아멕스"),
    NAS("나스닥"),
    NAI("나스닥"),
    DJI("다우존스"),
    SPI("S&P"),

    NII("니케이"),
    TSE("도쿄"),

    LSE("런던"),

    PSE("파리"),

    FWB("프랑크푸르트"),
    TWS("대만"),
    WMI("기타세계")
}
