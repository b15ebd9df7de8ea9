package wings.notification.data

/**
 * 알림 비활성화
 */
class NotificationNotAllowed : NotificationError()
