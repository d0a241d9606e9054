/*
 * Holder for rows with no content of their own: bind, start and stop all do nothing, so the row is
 * just the inflated list_item_gone layout.
 */
package events.onn.android.ui.agenda.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import events.conference.android.R;
import events.onn.android.ui.list.item.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoneViewHolder extends AgendaAdapter.ItemHolder {
    public static final Companion Companion = new Companion(null);

    public GoneViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Ignores the item entirely, so any ListItem is accepted without a cast.
     */
    @Override
    public void bind(ListItem container) {
    }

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
         * Inflates list_item_gone against parent without attaching it and wraps it in a new
         * holder.
         */
        public final GoneViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
            View view = layoutInflater.inflate(R.layout.list_item_gone, parent, false);

            return new GoneViewHolder(view);
        }
    }
}
