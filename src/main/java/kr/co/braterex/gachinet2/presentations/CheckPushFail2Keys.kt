/*
 * When passed to setCustomKeys, sets the Crashlytics key "SmartPush" to "LiveFree Fail2".
 */
package kr.co.braterex.gachinet2.presentations

import com.google.firebase.crashlytics.ktx.KeyValueBuilder

object CheckPushFail2Keys : (KeyValueBuilder) -> Unit {
    override fun invoke(customKeys: KeyValueBuilder) {
        customKeys.key("SmartPush", "LiveFree Fail2")
    }
}
