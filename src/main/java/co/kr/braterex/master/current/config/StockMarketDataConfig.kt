/*
 * Picks the socket server address for a ServerType by reading RestConfig.currentMode on every
 * call, so a mode switch affects later lookups without rebuilding anything. Each ServerType object
 * holds one fixed URL per mode, and getPort always returns 0.
 */
package co.kr.braterex.master.current.config

import co.kr.braterex.master.retrofit.config.RestConfig
import co.kr.braterex.master.retrofit.config.ServerMode

object StockMarketDataConfig {
    /** 현재 서버 모드에 맞는 소켓 서버 주소 */
    @JvmStatic
    fun getHostName(serverType: ServerType): String =
        when (RestConfig.currentMode) {
            // The when is used as an expression with no else branch, so every ServerMode value
            // must map to one of the three URL fields.
            ServerMode.PRODUCTION_MODE -> serverType.productionUrl
            ServerMode.STAGING_MODE -> serverType.stagingUrl
            // For UsaPrivileged, devUrl equals stagingUrl, so DEV_MODE and STAGING_MODE return the
            // same address for it.
            ServerMode.DEV_MODE -> serverType.devUrl
        }

    /**
     * 대체되는 포트는 없습니다.
     */
    @JvmStatic
    fun getPort(serverType: ServerType): Int = 0

    /** 서버 타입 */
    sealed class ServerType(
        val name: String,
        val productionUrl: String,
        val stagingUrl: String,
        val devUrl: String
    ) {
        /** 일반 소켓 서버 */
        object Normal : ServerType(
            name = "Normal",
            productionUrl = "ws://quot-realtime.quotes.example/websocket",
            stagingUrl = "ws://quot-realtime-staging.quotes.example/websocket",
            devUrl = "ws://quot-realtime-dev.quotes-dev.example/websocket"
        )

        /** 미국 privileged 소켓 서버 */
        object UsaPrivileged : ServerType(
            name = "UsaPrivileged",
            productionUrl = "ws://quot-realstream.quotes.example/privileged",
            stagingUrl = "ws://quot-realtime-staging.quotes.example/privileged",
            devUrl = "ws://quot-realtime-staging.quotes.example/privileged"
        )
    }
}
