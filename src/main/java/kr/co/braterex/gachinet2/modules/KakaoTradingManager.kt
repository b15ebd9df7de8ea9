/*
 * Launches an external securities trading app for a given stock code, falling back to a web link
 * and then to the Play Store when that launch throws. moveToKakaoTrading takes the only enum entry
 * and builds a VIEW intent on its scheme. It attaches one JSON string under the entry's data_key
 * extra, holding the calling app's name and package, the entry's app code and key, and the stock
 * code. No state is kept between calls.
 */
package kr.co.braterex.gachinet2.modules

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.gson.JsonObject
import kr.co.braterex.gachinet2.R

class KakaoTradingManager {

    // 종목 거래 기능이 제공되는 증권사
    enum class KakaoStockInfo(var packageName: String, var className: String, var scheme: String, var data_key: String, var key: String, var appCode: String) {

        /**
         * The class name is empty and never read. scheme becomes the intent URI, data_key names
         * the extra, and key and appCode go into the JSON payload.
         */
        UANTA_ORDER("com.dunamu.trading", "", "tradeforkakao://main", "tradeAppData", "tongyang", "Gachinet")
    }

    // 카카오 주식 증권사 앱으로 연결할 때 필요한 상수
    companion object {
        private const val APP_NAME = "callAppName"
        private const val PACKAGE_NAME = "callAppPackageName"
        private const val APP_CODE = "appCode"
        private const val FIRM_KEY = "key"
        private const val STOCK_CODE = "shortenCode"

        // 카카오 주식 증권사 앱 실행 (종목코드 포함)
        fun moveToKakaoTrading(context: Activity, stockShortCode: String) {
            val info: KakaoStockInfo = KakaoStockInfo.UANTA_ORDER
            // 카카오 주식 증권사 앱 실행
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(info.scheme)

                // 인텐트 추가 데이터
                val jsonObject = JsonObject()
                jsonObject.addProperty(APP_NAME, context.getString(R.string.app_name))
                jsonObject.addProperty(PACKAGE_NAME, context.packageName)
                jsonObject.addProperty(APP_CODE, info.appCode)
                jsonObject.addProperty(FIRM_KEY, info.key)
                jsonObject.addProperty(STOCK_CODE, stockShortCode)
                // For stock code "123456" the extra holds one Gson-serialized string such as
                // {"callAppName":…,"shortenCode":"123456"}.
                intent.putExtra(info.data_key, jsonObject.toString())
                context.startActivity(intent)

            } catch (e: Exception) {
                // 카카오 주식 증권사 앱 실행에 실패해도 패키지명이 지정되어 있으면 앱 링크 실행, 실패하면 해당 패키지명으로 플레이스토어 실행
                if (!TextUtils.isEmpty(info.packageName)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    try {
                        intent.data = Uri.parse("https://ym7s.app.link/VMM9d2QLiF")
                        context.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        // Reached only when no activity handles the web link; the same intent is
                        // reused with its data swapped to the store details page for packageName.
                        intent.data =
                            Uri.parse("http://play.google.com/store/apps/details?id=" + info.packageName)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
