/*
 * Shows an event's logo and a live countdown to its begin time, split into days, hours, minutes
 * and seconds. bind loads the logo and starts a TickingCountdownTimer that fires every 100 ms.
 * Each tick redraws the four text fields only when the rounded seconds left have changed. start
 * and stop let the list pause the timer while the row is off screen and rebuild it from the
 * current time when the row returns.
 */
package events.onn.android.ui.agenda.holder

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import events.conference.android.R
import events.conference.android.ResourceIds
import events.onn.android.ui.list.item.CountdownItem
import events.onn.android.ui.list.item.ListItem
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Seconds

class CountdownViewHolder(itemView: View) : AgendaAdapter.ItemHolder(itemView) {

    /**
     * Null until the first bind, so start has no timer to rebuild before then.
     */
    var countDownTimer: TickingCountdownTimer? = null
    /**
     * The last rounded seconds value drawn. It is shared by every timer this holder makes, so a
     * tick that lands in the same second does no work.
     */
    var secondsLeft = 0

    override fun bind(container: ListItem) {

        val countdown = container as CountdownItem

        val event = countdown.event

        event.logoUrl
                .run { com.bumptech.glide.Glide.with(itemView.context).load(this).centerCrop() }
                .into(itemView.findViewById(ResourceIds.Id.logoImageView) as ImageView)

        // A recycled holder may still be running the timer for its previous event, so that timer
        // is cancelled before the new one replaces it.
        countDownTimer?.cancel()

        val begin = event.begin
        // The duration runs from now to begin. If begin is already past, it is zero or negative,
        // and the timer goes straight to onFinish and shows all zeros.
        countDownTimer = TickingCountdownTimer(
                begin,
                begin.millis - DateTime.now().millis,
                100L
        ).apply { start() }
    }

    override fun start() {
        // Made again from now, so a timer stopped off screen resumes with the time actually left.
        countDownTimer?.cancel()
        countDownTimer = countDownTimer
                ?.run { TickingCountdownTimer(begin, begin.millis - DateTime.now().millis, 100L) }?.apply { start() }
    }

    override fun stop() {
        countDownTimer?.cancel()
    }

    inner class TickingCountdownTimer(val begin: DateTime, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            itemView.findViewById<TextView>(ResourceIds.Id.daysText).text = "0"
            itemView.findViewById<TextView>(ResourceIds.Id.hoursText).text = "0"
            itemView.findViewById<TextView>(ResourceIds.Id.minutesText).text = "0"
            itemView.findViewById<TextView>(ResourceIds.Id.secondsText).text = "0"
        }

        override fun onTick(millisUntilFinished: Long) {
            // Ticks come about ten times a second, and rounding gives the whole second shown:
            // 4,499 ms gives 4 and 4,500 ms gives 5.
            val calculatedSecondsLeft = Math.round(millisUntilFinished / 1000.0f)
            if (secondsLeft != calculatedSecondsLeft) {
                secondsLeft = calculatedSecondsLeft

                // Split the time until begin into whole days, hours, minutes and seconds
                val now = DateTime.now()
                // Each unit is counted from now moved forward by the larger units already taken,
                // so each field holds only the remainder. For example, 1 day 2 h 3 min 4 s ahead
                // gives days 1, hours 2, minutes 3 and seconds 4.
                val days = Days.daysBetween(now, begin).days
                val hours = Hours.hoursBetween(now.plusDays(days), begin).hours
                val minutes = Minutes.minutesBetween(now.plusDays(days).plusHours(hours), begin).minutes
                val seconds = Seconds.secondsBetween(now.plusDays(days).plusHours(hours).plusMinutes(minutes), begin).seconds

                itemView.findViewById<TextView>(ResourceIds.Id.daysText).text = days.toString()
                itemView.findViewById<TextView>(ResourceIds.Id.hoursText).text = hours.toString()
                itemView.findViewById<TextView>(ResourceIds.Id.minutesText).text = minutes.toString()
                itemView.findViewById<TextView>(ResourceIds.Id.secondsText).text = seconds.toString()
            }
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): CountdownViewHolder {
            val view = layoutInflater.inflate(R.layout.list_item_countdown, group, false)
            return CountdownViewHolder(view)
        }
    }
}
