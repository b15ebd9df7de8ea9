/*
 * When passed to setCustomKeys, sets the Crashlytics key "SmartPush" to "LivePaid Fail3".
 */
package kr.co.braterex.gachinet2.presentations

import com.google.firebase.crashlytics.ktx.KeyValueBuilder

object CheckPushPaidFail3Keys : (KeyValueBuilder) -> Unit {
    override fun invoke(customKeys: KeyValueBuilder) {
        customKeys.key("SmartPush", "LivePaid Fail3")
    }
}
