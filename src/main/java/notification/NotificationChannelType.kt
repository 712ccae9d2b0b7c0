package notification

/**
 * The channel a notification belongs to (channel_type_id 1 to 3; anything else is INFO).
 */
enum class NotificationChannelType {
    INFO, SEND, TRANSACTION, PROMOTION
}
