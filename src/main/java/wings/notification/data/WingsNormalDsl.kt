/*
 * DSL-marked builder for normal notification data. It passes its own default channel, icon and
 * colour to the parent, so the parent's defaults are never used through this class.
 */
package wings.notification.data

import kr.co.braterex.wings.R

@WingsDsl
class WingsNormalDsl(
    title: String,
    text: String,
    channelId: String = "smartpush_default",
    smallIcon: Int = R.drawable.ic_message_white_24dp,
    notificationColor: Int = R.color.colorPrimary
) : WingsNormalData.Builder(title, text, channelId, smallIcon, notificationColor)
