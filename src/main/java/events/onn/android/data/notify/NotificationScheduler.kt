/*
 * Schedules a reminder notification for each favorited session that has not yet begun, and cancels
 * it when the session is unfavorited. The constructor subscribes to the favorites stream, flattens
 * each emitted list and resolves every entry to its session. Each session then goes to
 * setNotification or to removeNotification. Scheduling runs in stages: Glide loads the session
 * photo, setNotificationContinued builds the notification and wraps it in a broadcast
 * PendingIntent for NotificationPublisher, and setAlarm hands that intent to AlarmManager. Both
 * steps use the hash of the session id as the request code, which lets a later removal find the
 * same alarm.
 */
package events.onn.android.data.notify

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.SystemClock
import android.support.v7.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import events.conference.android.R
import events.conference.android.convertToBitmap
import events.onn.android.ui.activities.DetailActivity
import events.onn.android.ui.activities.MainActivity
import events.onn.android.util.NotificationPublisher
import events.onn.android.model.Session
import events.onn.android.repository.FavoritesRepository
import events.onn.android.repository.SessionsProvider
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import events.onn.android.ui.activities.DetailActivity.Companion as DetailActivityCompanion

class NotificationScheduler(val context: Context, val locationColorService: ThemeManager, sessionsProvider: SessionsProvider, favoritesProvider: FavoritesRepository) {
    init {
        favoritesProvider.observable
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { Observable.from(it) }
            .flatMap { (eventId, sessionId, isFavorite) -> sessionsProvider.getSession(eventId, sessionId).map { session -> Pair(isFavorite, session) } }
            .filter { it.second.begin.isAfterNow }
            .subscribe {
                // Only sessions that have not begun reach this point; earlier ones are neither
                // scheduled nor cancelled.
                if (it.first) {
                    setNotification(it.second)
                } else {
                    removeNotification(it.second)
                }
            }
    }


    private fun buildNotification(i: Int, session: Session, bitmap: Bitmap?): Notification {

        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The two intents form a back stack, so leaving the detail screen returns to the main
        // screen. The request code differs per session, which keeps FLAG_UPDATE_CURRENT from
        // overwriting another session's intent.
        val pendingIntent = PendingIntent.getActivities(
            context, i,
            arrayOf(
                notificationIntent,
                DetailActivityCompanion.createIntent(context, session.id, session.title, locationColorService.getThemeId(session.locationId))
            ),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The vibration pattern alternates off and on times: wait 500 ms, vibrate 100 ms, and then
        // repeat that once.
        val notification = NotificationCompat.Builder(context)
            .setSmallIcon(R.drawable.ic_notification_onlyu)
            .setContentTitle(session.title)
            .setContentText(context.getString(R.string.notification_content, session.locationName, DateTimeFormat.shortTime().print(session.begin)))
            .setLargeIcon(bitmap)
            .setVibrate(longArrayOf(500, 100, 500, 100))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
            .setColor(locationColorService.getPrimaryColor(session, context))
            .build()

        notification.defaults = notification.defaults or Notification.DEFAULT_LIGHTS

        // Auto cancel the notification
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_SHOW_LIGHTS
        return notification
    }

    private fun buildPublishPendingIntent(i: Int, notification: Notification? = null): PendingIntent {
        val notificationIntent = Intent(context, NotificationPublisher::class.java)
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, i)
        notification?.let {
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, it)
        }

        // FLAG_UPDATE_CURRENT replaces the stored notification extra when the same session is
        // scheduled again.
        return PendingIntent.getBroadcast(context, i, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }


    private fun removeNotification(session: Session) {
        // No notification extra is needed here, because PendingIntent matching ignores extras. The
        // same component and request code find the intent that setNotificationContinued created.
        val intent = buildPublishPendingIntent(session.id.hashCode())
        intent.cancel()

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(intent)
    }

    // Schedules the alarm for 15 minutes before the session begins
    private fun setAlarm(session: Session, intent: PendingIntent) {
        // Adds the time left until 15 minutes before the start to the elapsed-realtime clock. For
        // example, with now at 9:00 and the begin at 10:00, the offset is 45 minutes. For a
        // session starting within 15 minutes the offset is negative, so the trigger lies in the
        // past and AlarmManager fires it at once.
        val futureInMillis = SystemClock.elapsedRealtime() + session.begin.millis - DateTime.now().plusMinutes(15).millis

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, intent)
    }


    private fun setNotification(session: Session) {

        Glide
            .with(context)
            .load(session.fotoUrl)
            .asBitmap()
            .error(R.drawable.ic_error_session)
            .centerCrop()
            .into(object : SimpleTarget<Bitmap>(100, 100) {
                // On failure, the error drawable, if there is one, is drawn into a 100 by 100
                // bitmap. Otherwise null is passed, and the notification is still scheduled,
                // without a large icon.
                override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                    setNotificationContinued(session, errorDrawable?.convertToBitmap(100, 100))
                }

                override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>?) {
                    setNotificationContinued(session, resource)
                }
            })
    }

    private fun setNotificationContinued(session: Session, resource: Bitmap?) {
        val notificationId = session.id.hashCode()

        val notification = buildNotification(notificationId, session, resource)

        val pendingIntent = buildPublishPendingIntent(notificationId, notification)

        setAlarm(session, pendingIntent)
    }
}
