// Placeholder until ACC brings app/notification2/OnNotificationClickListener (missing class)
package app.notification2

interface OnNotificationClickListener
