/*
 * Crashlytics key builder; sets the SmartPush key to "LivePaid Fail2" for CheckPushFailHandler's
 * reports.
 */
package kr.co.braterex.gachinet2.presentations

import com.google.firebase.crashlytics.ktx.KeyValueBuilder

object SmartPushFail2Keys : (KeyValueBuilder) -> Unit {
    override fun invoke(keyValueBuilder: KeyValueBuilder) {
        keyValueBuilder.key("SmartPush", "LivePaid Fail2")
    }
}
