/*
 * Shows a section heading row: bind reads an int title from a HeaderListItemContainer and puts it
 * into the header text view. The row has no live data, so start and stop are empty.
 */
package events.onn.android.ui.agenda.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import events.conference.android.R;
import events.conference.android.ResourceIds;
import events.onn.android.ui.list.item.HeaderListItemContainer;
import events.onn.android.ui.list.item.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HeaderViewHolder extends AgendaAdapter.ItemHolder {
    public static final Companion Companion = new Companion(null);

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem container) {
        // The cast assumes only HeaderListItemContainer reaches this holder; the title is an int,
        // so TextView.setText(int) resolves it as a string resource id.
        int title = ((HeaderListItemContainer)container).getTitle();

        ((TextView)this.itemView.findViewById(ResourceIds.Id.headerText)).setText(title);
    }

    /**
     * Nothing to subscribe to, since the header never changes after bind.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates list_item_header against parent without attaching it.
         */
        public final HeaderViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
            View view = layoutInflater.inflate(R.layout.list_item_header, parent, false);

            return new HeaderViewHolder(view);
        }
    }
}
