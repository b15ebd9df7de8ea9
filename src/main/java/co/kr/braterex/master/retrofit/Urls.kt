/*
 * Collects server hosts and websocket addresses for dev, staging and production. Getters resolve
 * the master, API, quotation and search hosts from RestConfig.currentMode. updateRestMode sets
 * that shared mode from either a ServerMode or an integer code, and later reads of any mode-based
 * getter return the matching host. The master URL templates take %s slots for a country name and a
 * nonce.
 */
package co.kr.braterex.master.retrofit

import co.kr.braterex.master.retrofit.config.RestConfig
import co.kr.braterex.master.retrofit.config.ServerMode

object Urls {

    /**
     * Quotation and API hosts carry no scheme, and of these only the quotation hosts end with a
     * slash.
     */
    const val HOST_QUOTATION_DEV                         = "quot-api-dev.example/"
    const val HOST_QUOTATION_STAGING                     = "quot-api-staging.example/"
    const val HOST_QUOTATION_PRODUCTION                  = "quot-api.example/"

    /**
     * Search hosts are private and can be reached only through HOST_SEARCH.
     */
    private const val HOST_SEARCH_DEV                    = "search-api-dev.example"
    private const val HOST_SEARCH_STAGING                = "search-api-staging.example"
    private const val HOST_SEARCH_PROD                   = "search-api.example"

    const val HOST_STOCKPLUS_DEV                         = "api-dev.example"
    const val HOST_STOCKPLUS_STAGING                     = "api-staging.example"
    const val HOST_STOCKPLUS_PRODUCTION                  = "api.example"

    const val HOST_HOLIDAY = "holiday-api.example"

    const val URL_REAL_TIME_DEV                          = "ws://quot-realtime-dev.example/websocket"
    const val URL_REAL_TIME_STAGING                      = "ws://quot-realtime-staging.example/websocket"
    const val URL_REAL_TIME_PRODUCTION                   = "ws://quot-realtime.example/websocket"
    const val URL_REAL_TIME_USA_PRIVILEGED_DEV           = "ws://quot-realtime-staging.example/privileged"
    const val URL_REAL_TIME_USA_PRIVILEGED_STAGING       = "ws://quot-realtime-staging.example/privileged"
    const val URL_REAL_TIME_USA_PRIVILEGED_PRODUCTION    = "ws://quot-realstream.example/privileged"

    // 마스터
    val HOST_MASTER: String
        get() = when(RestConfig.currentMode) {
            // This is evaluated on every read, so the result follows the current RestConfig mode.
            // The master URL templates below build on it.
            ServerMode.PRODUCTION_MODE -> {
                "https://quotation-static.example/"
            }
            // Staging and dev share one master host.
            ServerMode.STAGING_MODE,
            ServerMode.DEV_MODE,       -> {
                "https://s3.ap-northeast-2.amazonaws.com/quotation-static-dev.example/"
            }
        }

    // 마스터
    @JvmStatic
    val URL_STOCK_MASTER: String get() = HOST_MASTER + "/%s_stockmaster_short?nonce=%s"

    // 마스터
    @JvmStatic
    val URL_ALL_STOCK_MASTER: String get() = HOST_MASTER + "/%s_stockmaster_all_short?nonce=%s"

    // 마스터 타임스탬프
    @JvmStatic
    val URL_STOCK_MASTER_TIMESTAMP: String get() = HOST_MASTER + "/stockmaster_timestamp?nonce=%s"

    // 스탁플러스 HOST 정보
    val HOST_STOCKPLUS: String
        get() = when(RestConfig.currentMode){
            // Like the quotation and search getters, this picks one host per mode with no
            // fallback, because the when covers all three ServerMode values.
            ServerMode.PRODUCTION_MODE -> {
                HOST_STOCKPLUS_PRODUCTION
            }
            ServerMode.STAGING_MODE -> {
                HOST_STOCKPLUS_STAGING
            }
            ServerMode.DEV_MODE -> {
                HOST_STOCKPLUS_DEV
            }
        }

    // 시세 HOST 정보
    val HOST_QUOTATION: String
        get() = when(RestConfig.currentMode){
            ServerMode.PRODUCTION_MODE -> {
                HOST_QUOTATION_PRODUCTION
            }
            ServerMode.STAGING_MODE -> {
                HOST_QUOTATION_STAGING
            }
            ServerMode.DEV_MODE -> {
                HOST_QUOTATION_DEV
            }
        }

    // 검색 HOST 정보
    val HOST_SEARCH: String
        get() = when(RestConfig.currentMode){
            ServerMode.PRODUCTION_MODE -> {
                HOST_SEARCH_PROD
            }
            ServerMode.STAGING_MODE -> {
                HOST_SEARCH_STAGING
            }
            ServerMode.DEV_MODE -> {
                HOST_SEARCH_DEV
            }
        }

    /**
     * Codes map as 0 to DEV, 1 to STAGING, and any other value to PRODUCTION, including negatives;
     * e.g. 2 or -1 gives PRODUCTION.
     */
    fun updateRestMode(modeNum : Int){
        val serverMode = when(modeNum){
            0 -> ServerMode.DEV_MODE
            1 -> ServerMode.STAGING_MODE
            else -> ServerMode.PRODUCTION_MODE
        }

        updateRestMode(serverMode)
    }

    @JvmStatic
    fun updateRestMode(serverMode: ServerMode) {
        // Every host getter reads this mode on its next access. A MasterRetrofit client that was
        // already created keeps the base URL it was built with.
        RestConfig.currentMode = serverMode
    }
}
