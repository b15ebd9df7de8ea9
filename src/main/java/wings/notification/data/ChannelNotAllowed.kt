package wings.notification.data

/**
 * 채널 비활성화
 */
class ChannelNotAllowed : NotificationError()
