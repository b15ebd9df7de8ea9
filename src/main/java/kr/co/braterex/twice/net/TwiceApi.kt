/*
 * Picks the Retrofit account service for the current vendor so callers refresh tokens without
 * knowing which backend is active.
 */
package kr.co.braterex.twice.net

import kr.co.braterex.twice.net.data.account.TwiceRefreshTokenData
import kr.co.braterex.twice.net.kiwoom.TwiceRetrofitServiceKiwoom
import kr.co.braterex.twice.net.wownet.TwiceRetrofitServiceWownet
import kr.co.braterex.twice.vendor.Vendor

class TwiceApi {

    class Account {

        companion object {

            // 토큰 재발급/갱신
            suspend fun refresh(refreshToken: String): TwiceRefreshTokenData {
                // The vendor is checked on each call; any service besides KIWOOM and WOWNET throws
                // a bare Exception with no message.
                return when (Vendor.currentService()) {
                    Vendor.Service.KIWOOM -> TwiceRetrofitServiceKiwoom.Account.createCoroutine().refreshCoroutine(refreshToken)
                    Vendor.Service.WOWNET -> TwiceRetrofitServiceWownet.Account.createCoroutine().refreshCoroutine(refreshToken)
                    else -> throw Exception()
                }
            }
        }
    }
}
