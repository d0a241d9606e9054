/*
 * Renders one event row: bind loads the event logo into the image view with Glide, centre-cropped,
 * sets the name as the title, and writes either one medium-format date or the begin and end dates
 * on separate lines. The Companion inflates the grid_item_event layout and wraps it in a holder.
 */
package events.onn.android.ui.changeevent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import events.conference.android.R;
import events.conference.android.ResourceIds;
import events.onn.android.model.Event;

public final class EventViewHolder extends EventViewHolderFactory.BaseEventViewHolder {
    public static final Companion Companion = new Companion();

    @Override
    public void bind(Event event) {


        // Glide loads the logo asynchronously using the row view's context and centre-crops it to
        // fill the image view.
        Glide.with(this.itemView.getContext()).load(event.getLogoUrl()).centerCrop().into((ImageView) this.itemView.findViewById(ResourceIds.Id.imageView));
        ((TextView) this.itemView.findViewById(ResourceIds.Id.textViewTitle)).setText(event.getName());

        // A single date is shown when the event begins and ends on the same day
        if (org.joda.time.Days.daysBetween(event.getBegin(), event.getEnd()).getDays() == 0) {
            ((TextView) this.itemView.findViewById(ResourceIds.Id.textViewDate)).setText(org.joda.time.format.DateTimeFormat.mediumDate().print(event.getBegin()));
        } else {

            ((TextView) this.itemView.findViewById(ResourceIds.Id.textViewDate)).setText(org.joda.time.format.DateTimeFormat.mediumDate().print(event.getBegin()) + '\n' + org.joda.time.format.DateTimeFormat.mediumDate().print(event.getEnd()));
        }


    }

    public EventViewHolder(View itemView) {
        super(itemView);
    }

    public static final class Companion {
        public final EventViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
            // attachToRoot is false, so the row is not added to the parent here; the RecyclerView
            // attaches it itself.
            View view = layoutInflater.inflate(R.layout.grid_item_event, parent, false);
            return new EventViewHolder(view);
        }

        /**
         * Private so the static Companion field stays the only instance.
         */
        private Companion() {
        }
    }
}
