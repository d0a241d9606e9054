/*
 * Creates row holders for the event list: onCreateViewHolder rejects a null parent, gets an
 * inflater from it and builds an EventViewHolder whatever viewType is passed. BaseEventViewHolder
 * is the abstract type through which the adapter binds events.
 */
package events.onn.android.ui.changeevent.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import events.conference.android.AndroidExtensionsKt;
import events.onn.android.model.Event;

public final class EventViewHolderFactory {

    public final BaseEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            throw new NullPointerException();
        }
        LayoutInflater layoutInflater = AndroidExtensionsKt.getLayoutInflater(parent);
        return EventViewHolder.Companion.create(layoutInflater, parent);
    }


    public abstract static class BaseEventViewHolder extends RecyclerView.ViewHolder {
        public abstract void bind(Event event);

        public BaseEventViewHolder(View itemView) {
            super(itemView);
        }
    }
}
