package events.onn.android.util

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Fired by a session's reminder alarm: posts the notification it carries under the id it carries.
 */
class NotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without a notification is ignored.
        val notification = intent.getParcelableExtra<Notification>(NOTIFICATION) ?: return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A missing id falls back to 0, so such notifications replace each other.
        notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID, 0), notification)
    }

    companion object {
        const val NOTIFICATION_ID = "NOTIFICATION_ID"
        const val NOTIFICATION = "NOTIFICATION"
    }
}
