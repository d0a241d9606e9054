/*
 * Lets the user narrow a list of events by type and by name, then pick one or request another. The
 * presenter hands over the complete list through show, which keeps it in events. Every change of
 * search text or spinner selection rewrites searchText or eventType and reruns filterEvents, which
 * pushes the matching subset into changeEventAdapter. Row clicks come from the adapter's
 * eventClicks subject and request-button presses from requestSubject, both exposed through the
 * view model. Widget listeners and subscriptions are made in start and released in stop.
 */
package events.onn.android.ui.changeevent

import android.app.Activity
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.EditText
import events.conference.android.R
import events.onn.android.model.Event
import events.onn.android.model.EventType
import events.onn.android.ui.mvp.BaseFragment
import events.onn.android.ui.changeevent.adapter.ChangeEventAdapter
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject

class ChangeEventFragment(val changeEventAdapter: ChangeEventAdapter) : BaseFragment<ChangeEventFragmentPresenter.ChangeEventView, ChangeEventFragmentPresenter>() {
    val requestSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Holds the widget subscriptions made in start so that stop can unsubscribe each of them.
     */
    val subscriptions: MutableList<Subscription> = ArrayList()
    var events = emptyList<Event>()
    var eventType: EventType? = null
    var searchText: String = ""

    /**
     * An event must pass both filters. A null eventType lets every type through, and the name
     * match ignores case, so a searchText of "conf" keeps an event named "DevConf". An empty
     * searchText matches every name.
     */
    private fun filterEvents() {
        changeEventAdapter.update(events
                .filter { eventType == null || eventType == it.type }
                .filter { it.name.contains(searchText, true) })
    }

    override fun getViewId(): Int {
        return R.layout.fragment_changevent
    }

    override fun getViewModel(): ChangeEventFragmentPresenter.ChangeEventView {
        return object : ChangeEventFragmentPresenter.ChangeEventView {
            override fun show(events: List<Event>) {
                // The unfiltered list is kept so that later search or type changes can be applied
                // again without a new call from the presenter.
                this@ChangeEventFragment.events = events
                filterEvents()
            }

            override fun getEventClickedObservable(): PublishSubject<Event> {
                return changeEventAdapter.eventClicks
            }

            override fun getRequestEventClickedObservable(): Observable<Boolean> {
                return requestSubject
            }

            override fun getActivity(): Activity {
                return rootView?.context as Activity
            }
        }
    }

    override fun prepare(rootView: View) {
        rootView.findViewById<RecyclerView>(R.id.recyclerViewEvents).adapter = changeEventAdapter
    }

    override fun start(presenter: ChangeEventFragmentPresenter) {
        rootView?.findViewById<Button>(R.id.buttonRequest)?.setOnClickListener {
            requestSubject.onNext(true)
        }
        rootView?.findViewById<EditText>(R.id.editTextSearch)?.let {
            subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(it).subscribe { charSequence ->
                searchText = charSequence.toString()
                filterEvents()
            })
        }
        rootView?.findViewById<AppCompatSpinner>(R.id.spinnerEventType)?.let { spinner ->
            subscriptions.add(com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(spinner).subscribe { i ->
                val resources = spinner.resources
                // The selected position indexes the eventTypes string array, and that entry's text
                // is compared with the festival and conference labels. Any other entry sets
                // eventType to null, which turns the type filter off.
                val s = resources.getStringArray(R.array.eventTypes)[i]
                eventType = when (s) {
                    resources.getString(R.string.festivals) -> EventType.FESTIVAL
                    resources.getString(R.string.conferences) -> EventType.CONFERENCE
                    else -> null
                }
                filterEvents()
            })
        }
        super.start(presenter)
    }

    override fun stop() {
        rootView?.findViewById<Button>(R.id.buttonRequest)?.setOnClickListener(null)
        // Clearing the list after unsubscribing stops a later start from keeping old subscriptions
        // next to the new ones.
        subscriptions.forEach { s -> s.unsubscribe() }
        subscriptions.clear()
        super.stop()
    }

}
