/*
 * Shows a single message row: bind reads an int message from a MessageListItemContainer and puts
 * it into the message text view. The row has no live data, so start and stop are empty.
 */
package events.onn.android.ui.agenda.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import events.conference.android.R;
import events.conference.android.ResourceIds;
import events.onn.android.ui.list.item.ListItem;
import events.onn.android.ui.list.item.MessageListItemContainer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageViewHolder extends AgendaAdapter.ItemHolder {
    public static final Companion Companion = new Companion(null);

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem container) {
        // The cast assumes only MessageListItemContainer reaches this holder; setText(int) treats
        // the value as a string resource id.
        int message = ((MessageListItemContainer)container).getMessage();
        ((TextView)this.itemView.findViewById(ResourceIds.Id.messageText)).setText(message);
    }

    /**
     * Nothing to subscribe to, since the message is fixed once bound.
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
         * Inflates list_item_message against parent without attaching it.
         */
        public final MessageViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
            View view = layoutInflater.inflate(R.layout.list_item_message, parent, false);

            return new MessageViewHolder(view);
        }
    }
}
