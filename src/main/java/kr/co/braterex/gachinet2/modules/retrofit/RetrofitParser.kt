package kr.co.braterex.gachinet2.modules.retrofit

/**
 * 반환 데이터가 들어올 넷 모듈에서 제작한 파서 타입
 *
 */
enum class RetrofitParser {
    /**
     * XML is served by the scalars converter in RetrofitService.build, so XML callers receive raw
     * text and parse it themselves.
     */
    GSON, XML, SCALAR
}
