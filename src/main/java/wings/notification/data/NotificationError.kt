/*
 * Sealed base for notification failures, so a when over its subclasses can be exhaustive.
 */
package wings.notification.data

sealed class NotificationError
