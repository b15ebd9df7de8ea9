/*
 * Checks that the process-wide rest mode rewrites every host: mode 0 gives dev, 1 gives staging,
 * and -1 gives production.
 */
package co.kr.braterex.master.retrofit

import co.kr.braterex.master.current.config.StockMarketDataConfig
import co.kr.braterex.master.current.config.StockMarketDataConfig.ServerType
import co.kr.braterex.master.retrofit.config.RestConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlsTest {
    /**
     * The quotation server's base URL, as RestConfig builds it under the current mode.
     */
    private fun quotation() = RestConfig().getHttpUrlBuilder(RestConfig.SERVER_QUOTATION)!!.build().toString()

    @Test
    fun serverModeSwitchesEveryHost() {
        // The finally block restores -1 even when an assertion fails, so later tests keep the
        // production hosts.
        try {
            Urls.updateRestMode(0)
            assertEquals("http://quot-api-dev.brokerapp-dev.example/v1", quotation())
            assertEquals(ServerType.Normal.devUrl, StockMarketDataConfig.getHostName(ServerType.Normal))
            Urls.updateRestMode(1)
            assertEquals("https://quot-api-staging.brokerapp.example/v1", quotation())
            assertEquals(ServerType.UsaPrivileged.stagingUrl, StockMarketDataConfig.getHostName(ServerType.UsaPrivileged))
        } finally {
            Urls.updateRestMode(-1)
        }
        assertEquals("https://quot-api.brokerapp.example/v1", quotation())
        assertEquals("https://quotation-static.example/", Urls.HOST_MASTER)
    }
}
