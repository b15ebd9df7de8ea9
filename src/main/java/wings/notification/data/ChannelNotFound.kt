package wings.notification.data

/**
 * 채널 없음
 */
class ChannelNotFound : NotificationError()
