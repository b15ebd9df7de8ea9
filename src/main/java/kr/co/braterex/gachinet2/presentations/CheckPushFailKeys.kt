/*
 * When passed to setCustomKeys, sets the Crashlytics key "SmartPush" to "LiveFree Fail".
 */
package kr.co.braterex.gachinet2.presentations

import com.google.firebase.crashlytics.ktx.KeyValueBuilder

object CheckPushFailKeys : (KeyValueBuilder) -> Unit {
    override fun invoke(customKeys: KeyValueBuilder) {
        customKeys.key("SmartPush", "LiveFree Fail")
    }
}
