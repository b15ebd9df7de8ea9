/*
 * Crashlytics key builder that sets the SmartPush key to "LivePaid Fail".
 */
package kr.co.braterex.gachinet2.presentations

import com.google.firebase.crashlytics.ktx.KeyValueBuilder

object SmartPushFailKeys : (KeyValueBuilder) -> Unit {
    override fun invoke(keyValueBuilder: KeyValueBuilder) {
        keyValueBuilder.key("SmartPush", "LivePaid Fail")
    }
}
