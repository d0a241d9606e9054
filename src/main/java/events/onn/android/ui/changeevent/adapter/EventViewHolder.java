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

/**
 * Row for one event: logo, name and the date range.
 */
public final class EventViewHolder extends EventViewHolderFactory.BaseEventViewHolder {
    public static final Companion Companion = new Companion();

    @Override
    public void bind(Event event) {


        Glide.b(this.itemView.getContext()).a(event.getLogoUrl()).a().a((ImageView) this.itemView.findViewById(ResourceIds.Id.imageView));
        ((TextView) this.itemView.findViewById(ResourceIds.Id.textViewTitle)).setText(event.getName());

        // A single date is shown when the event begins and ends on the same day
        if (org.a.a.g_2.a(event.getBegin(), event.getEnd()).c() == 0) {
            ((TextView) this.itemView.findViewById(ResourceIds.Id.textViewDate)).setText(org.a.a.e.a_2.b().a(event.getBegin()));
        } else {

            ((TextView) this.itemView.findViewById(ResourceIds.Id.textViewDate)).setText(org.a.a.e.a_2.b().a(event.getBegin()) + '\n' + org.a.a.e.a_2.b().a(event.getEnd()));
        }


    }

    public EventViewHolder(View itemView) {
        super(itemView);
    }

    public static final class Companion {
        public final EventViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = layoutInflater.inflate(R.layout.grid_item_event, parent, false);
            return new EventViewHolder(view);
        }

        private Companion() {
        }
    }
}
