/*
 * Hooks into the Shaky shake-to-report flow, active only while the "shakyActiveState" preference
 * is true. collectData gathers device and app details, plus user details when logged in, into a
 * JSON string stored under "additional" in the report. submit later parses that string into a text
 * message. It sends the message with the report title and screenshot path to the configured
 * channels using the token.
 */
package kr.co.braterex.gachinet2.modules

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

import com.linkedin.android.shaky.BraterexSlackSender
import com.linkedin.android.shaky.Result
import com.linkedin.android.shaky.ShakeDelegate

import kr.co.braterex.gachinet2.common.AppPreference

import org.json.JSONException
import org.json.JSONObject

import wings.smartpush.SmartPush

class ShakyItShakyIt(private val mToken: String, private val mChannels: List<String>) : ShakeDelegate() {

    override fun isEnabled(activity: Activity): Boolean {
        return AppPreference.getBoolean("shakyActiveState")
    }

    override fun collectData(activity: Activity, data: Result) {
        super.collectData(activity, data)
        val packageManager = activity.packageManager
        val addInfo = JSONObject()

        // A JSONException or missing package info stops filling at that point, but keys already
        // put are still saved below.
        try {
            addInfo.put("os", "Android ${Build.VERSION.RELEASE}")
            addInfo.put("versionName", packageManager.getPackageInfo(activity.packageName, 0).versionName)
            addInfo.put("versionCode", packageManager.getPackageInfo(activity.packageName, 0).versionCode)
            addInfo.put("packageName", activity.packageName.toString())
            addInfo.put("deviceModel", Build.MODEL)
            addInfo.put("smartpushDeviceID", SmartPush.loadDeviceIdentifier(activity))

            // User fields are added only for a logged-in session, so a logged-out report lacks
            // these three keys.
            if (LoginModule.getInstance().gachinetLogined.get()) {
                addInfo.put("userID", AppPreference.getString("userId"))
                addInfo.put("userNick", AppPreference.getString("userNickname"))
                addInfo.put("lastLookUp", AppPreference.getString("currentStockCode"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        data.data.putString("additional", addInfo.toString())
    }


    override fun submit(activity: Activity, result: Result) {
        val message = StringBuilder()

        try {
            // getString throws when the user keys are absent, so a logged-out report skips the
            // lines from UserInfo onward. The lines already appended are kept. A parse failure
            // leaves the message empty before the user text.
            val addInfo = JSONObject(result.data.getString("additional"))
            message.append("OS: ${addInfo.optString("os")}\n")
                .append("Version: ${addInfo.optString("versionName")}(${addInfo.optString("versionCode")})\n")
                .append("PackageName: ${addInfo.optString("packageName")}\n")
                .append("DeviceModel: ${addInfo.optString("deviceModel")}\n")
                .append("SmartPushDeviceID: ${addInfo.optString("smartpushDeviceID")}\n")
                .append("UserInfo: ${addInfo.getString("userNick")}(${addInfo.getString("userID")})\n")
                .append("LastLookUpStock: ${addInfo.getString("lastLookUp")}\n")
        } catch (e: JSONException) { }

        // Appended outside the try so the user's own text is always included.
        message.append("UserMessage: ${result.message}\n")

        BraterexSlackSender.send(mChannels, mToken, result.title, message.toString(), result.screenshotUri!!.path)
    }
}
