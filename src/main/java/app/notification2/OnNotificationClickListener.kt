package app.notification2

/**
 * The screen that owns a NotificationAdapter (NotificationActivity). A row's click goes through
 * ActionClickListener, which reaches the screen through the adapter's onClickNotification.
 */
interface OnNotificationClickListener
