/*
 * Content provider that, when created on Android O or later with a context present, sets up the
 * default notification channels and always reports success.
 */
package wings

import android.os.Build
import wings.notification.WingsChannel

class WingsContentProvider : AbsContentProvider() {

    override fun onCreate(): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.let {
                WingsChannel.createDefaultChannels(it)
            }
        }

        return true
    }
}
