/*
 * Sets the Crashlytics key "SmartPush" to "LiveFree Fail3". CheckPushLiveErrorCallback applies it
 * before recording.
 */
package kr.co.braterex.gachinet2.presentations

import com.google.firebase.crashlytics.ktx.KeyValueBuilder

object CheckPushFail3Keys : (KeyValueBuilder) -> Unit {
    override fun invoke(customKeys: KeyValueBuilder) {
        customKeys.key("SmartPush", "LiveFree Fail3")
    }
}
