/*
 * Drives a navigation drawer shared by the app's screens that show one selected event. In onStart
 * it subscribes on the main thread to the current-event stream and the event-group stream, stores
 * each value, and rebuilds the drawer menu through updateMenu. Subscriptions are collected in a
 * list and cancelled in onStop. Drawer taps go to onNavigationItem, which starts another screen or
 * switches the current event through the provider. Subclasses must call onCreateMenu to wire the
 * drawer, and their layouts must contain the drawer, navigation view and toolbar ids looked up
 * here.
 */
package events.onn.android.ui.activities

import android.os.Handler
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import events.conference.android.R
import events.conference.android.ResourceIds
import events.conference.android.dayAsText
import events.conference.android.getAppComponent
import events.onn.android.model.Event
import events.onn.android.repository.CurrentEvent
import events.conference.android.showToast
import events.onn.android.ui.activities.ActivityNavigationKt.startNonRootActivity
import events.onn.android.ui.activities.ActivityNavigationKt.startRateActivity
import events.onn.android.ui.activities.ActivityNavigationKt.startRootActivity
import events.onn.android.ui.activities.ActivityNavigationKt.startShareActivity
import events.onn.android.ui.activities.auth.BaseAuthActivity
import events.onn.android.ui.overview.OverviewFilter
import rx.Subscription
import events.onn.android.ui.activities.LocationsActivity.Companion as LocationsActivityCompanion
import events.onn.android.ui.activities.RequestActivity.Companion as RequestActivityCompanion
import events.onn.android.ui.activities.AboutActivity.Companion as AboutActivityCompanion

abstract class EventNavigationActivity : BaseAuthActivity() {

    /**
     * Stays null until onStart assigns it, so a switch chosen before then does nothing.
     */
    private var eventProvider: CurrentEvent? = null

    /**
     * Filled in onStart and emptied in onStop, so each start/stop cycle holds only its own
     * subscriptions.
     */
    var subscriptions: MutableList<Subscription> = mutableListOf()

    /**
     * Both are written only by the stream callbacks in onStart and read when the menu is rebuilt
     * or an item is chosen.
     */
    var currentGroup: List<Event>? = null
    var currentEvent: Event? = null

    /**
     * Marks that a first back press on MainActivity has shown the exit hint; it is reset two
     * seconds later.
     */
    var doubleBackToExitPressedOnce = false

    override fun onBackPressed() {
        // An open drawer takes the back press first, so the screen is not left while the drawer is
        // showing.
        if ((findViewById(ResourceIds.Id.drawerLayout) as DrawerLayout).isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        }
        else if (this is MainActivity && !doubleBackToExitPressedOnce) {
            doubleBackToExitPressedOnce = true;
            showToast(R.string.click_back_twice_to_exit)

            // Clears the flag after 2000 ms, so the app exits only if the second press comes
            // within that time.
            Handler().postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        }
        else {
            super.onBackPressed();
        }
    }

    fun onNavigationItem(menuItem: MenuItem) {
        val id = menuItem.itemId

        // Each branch compares only the running activity's class, so choosing the item of the
        // screen already shown does nothing.
        if (shouldTriggerNewActivityFor(id, R.id.nav_overview, MainActivity::class.java)) {
            startRootActivity(this)
        }
        else if (shouldTriggerNewActivityFor(id, R.id.nav_locations, LocationsActivity::class.java)) {
            startNonRootActivity(this, LocationsActivityCompanion.createIntent(this, ""))
        }
        else if (shouldTriggerNewActivityFor(id, R.id.nav_map, MapActivity::class.java)) {
            startNonRootActivity(this, MapActivity.createIntent(this))
        }
        else if (shouldTriggerNewActivityFor(id, R.id.nav_timetable, TimetableActivity::class.java)) {
            startNonRootActivity(this, TimetableActivity.createIntent(this))
        }
        else if (shouldTriggerNewActivityFor(id, R.id.nav_mySchedule, SecondaryOverviewActivity::class.java)) {
            startNonRootActivity(this, SecondaryOverviewActivity.createIntent(this, R.string.my_schedule, OverviewFilter.FAVORITES))
        }
        else if (shouldTriggerNewActivityFor(id, R.id.nav_foodstand, SecondaryOverviewActivity::class.java)) {
            startNonRootActivity(this, SecondaryOverviewActivity.createIntent(this, R.string.food_stand, OverviewFilter.FOOD))
        }
        else if (shouldTriggerNewActivityFor(id, R.id.nav_event, EventDetailsActivity::class.java)) {
            startNonRootActivity(this, EventDetailsActivity.createIntent(this))
        }
        else if (shouldTriggerNewActivityFor(id, R.id.nav_change, ChangeEventActivity::class.java)) {
            startNonRootActivity(this, ChangeEventActivity.createIntent(this))
        }
        else if (shouldTriggerNewActivityFor(id, R.id.nav_requests, RequestActivity::class.java)) {
            startNonRootActivity(this, RequestActivityCompanion.createIntent(this))
        }
        else if (shouldTriggerNewActivityFor(id, R.id.nav_about, AboutActivity::class.java)) {
            startNonRootActivity(this, AboutActivityCompanion.createIntent(this))
        }
        else if (id == R.id.nav_share) {
            // With no current event received yet, sharing is skipped.
            currentEvent?.let { startShareActivity(this, it) }

        }
        else if (id == R.id.nav_rate) {
            startRateActivity(this)
        }
        else if (id == R.id.nav_switch_0) {
            // Index N matches the index updateMenu used to title and show nav_switch_N, so the
            // tapped item opens the event it displays; getOrNull gives null past the end, and
            // changeEvent ignores that.
            changeEvent(getCurrentGroupExcludingCurrentEvent().getOrNull(0))
        }
        else if (id == R.id.nav_switch_1) {
            changeEvent(getCurrentGroupExcludingCurrentEvent().getOrNull(1))
        }
        else if (id == R.id.nav_switch_2) {
            changeEvent(getCurrentGroupExcludingCurrentEvent().getOrNull(2))
        }
        else if (id == R.id.nav_switch_3) {
            changeEvent(getCurrentGroupExcludingCurrentEvent().getOrNull(3))
        }
        else if (id == R.id.nav_switch_4) {
            changeEvent(getCurrentGroupExcludingCurrentEvent().getOrNull(4))
        }
        else if (id == R.id.nav_switch_5) {
            changeEvent(getCurrentGroupExcludingCurrentEvent().getOrNull(5))
        }
        else if (id == R.id.nav_switch_6) {
            changeEvent(getCurrentGroupExcludingCurrentEvent().getOrNull(6))
        }
    }

    /**
     * A null event (no group entry at that index) is dropped, and nothing happens while
     * eventProvider is still unset.
     */
    private fun changeEvent(event: Event?) {
        if (event != null) {
            eventProvider?.changeEvent(event.id)
        }
    }

    /** Show hamburger icon and use it to toggle drawer */
    open fun onCreateMenu() {
        (findViewById(ResourceIds.Id.navigationView) as NavigationView).setNavigationItemSelectedListener { menuItem: MenuItem ->
            onNavigationItem(menuItem)

            // Closes the drawer after any item, including those that start no activity; returning
            // true marks the item as handled.
            closeDrawer()

            true
        }

        // The toggle ties the toolbar's hamburger icon to the drawer; syncState sets the icon to
        // match the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(this, findViewById(ResourceIds.Id.drawerLayout) as DrawerLayout,
                findViewById(ResourceIds.Id.toolbar) as Toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        (findViewById(ResourceIds.Id.drawerLayout) as DrawerLayout).addDrawerListener(toggle);
        toggle.syncState();
    }

    /** Method to change the title of the toolbar, usually by replacing the application name with the title of the selected event */
    open fun setToolbarTitle(eventName: String?) {
        (findViewById(ResourceIds.Id.toolbar) as Toolbar).title = eventName?.let { getString(R.string.app_name_with_event, it) } ?: getString(R.string.app_name)
    }

    /** Shows the logo and name of the event in the drawer header and sets the toolbar title */
    protected open fun eventChanged(event: Event) {
        // Header view 0 is the drawer's header, which holds the logo and app-name views.
        val header = (findViewById(ResourceIds.Id.navigationView) as NavigationView).getHeaderView(0)

        com.bumptech.glide.Glide.with(this)
                .load(event.logoUrl)
                .centerCrop()
                .into(header.findViewById(R.id.navLogo) as ImageView);

        val appNameText = header.findViewById(R.id.appName) as TextView
        appNameText.text = getString(R.string.app_name_with_event, event.name)

        // Updates the toolbar alongside the header so both show the same event name.
        setToolbarTitle(event.name)
    }

    /**
     * True only when the tapped id is this menu item and the running activity is not already of
     * the target class.
     */
    private fun shouldTriggerNewActivityFor(id: Int, menuItemId: Int, activityClass: Class<out EventNavigationActivity>): Boolean {
        return id == menuItemId && this.javaClass != activityClass
    }

    private fun showPopUp() {
        if (currentGroup?.isNotEmpty() ?: false) {
            // No pop-up is shown yet
        }
    }

    /**
     * Sorts by ascending begin, so firstOrNull() in updateMenu yields the group's earliest start.
     */
    private class BeginComparator : Comparator<Event> {
        override fun compare(o1: Event, o2: Event): Int = compareValues(o1.begin, o2.begin)
    }

    private class EndComparator : Comparator<Event> {
        /**
         * Sorts latest end first, so firstOrNull() in updateMenu yields the latest end of the
         * group.
         */
        override fun compare(o1: Event, o2: Event): Int = compareValues(o2.end, o1.end)
    }

    private fun updateMenu() {
        // begin is the earliest start and end the latest end across the group; with no group or an
        // empty one both are null and no switch items or pop-up follow.
        val begin = currentGroup?.sortedWith(BeginComparator())?.firstOrNull()?.begin
        // Example: a group running from day 1 to day 8 gives begin day 1 and end day 8, a 7-day
        // span.
        val end = currentGroup?.sortedWith(EndComparator())?.firstOrNull()?.end

        // Switch menu
        val currentGroupExcludingCurrentEvent = getCurrentGroupExcludingCurrentEvent()

        (findViewById(ResourceIds.Id.navigationView) as NavigationView).menu.findItem(R.id.menuTitle).title = currentEvent?.begin?.let { it.toLocalDate().dayAsText() }

        // A null or blank map URL hides the Map item; with no current event the item is hidden
        // too.
        val showMapMenuItem = !(currentEvent?.mapUrl.isNullOrBlank())
        (findViewById(ResourceIds.Id.navigationView) as NavigationView).menu.findItem(R.id.nav_map).isVisible = showMapMenuItem

        (findViewById(ResourceIds.Id.navigationView) as NavigationView).menu.findItem(R.id.nav_foodstand).isVisible = currentEvent?.hasFoodStandInfo ?: false

        // Switch items show only when the gap between those two values is at most 7 days; more
        // than 7 takes the pop-up path below instead.
        val showMenuItems = begin != null && end != null && org.joda.time.Days.daysBetween(begin, end).days <= 7

        // Each item gets the same index into the filtered group that onNavigationItem reads, so
        // titles and targets line up; items past the end of the list stay hidden.
        setGroupMenuItem(showMenuItems, R.id.nav_switch_0, currentGroupExcludingCurrentEvent.getOrNull(0))
        setGroupMenuItem(showMenuItems, R.id.nav_switch_1, currentGroupExcludingCurrentEvent.getOrNull(1))
        setGroupMenuItem(showMenuItems, R.id.nav_switch_2, currentGroupExcludingCurrentEvent.getOrNull(2))
        setGroupMenuItem(showMenuItems, R.id.nav_switch_3, currentGroupExcludingCurrentEvent.getOrNull(3))
        setGroupMenuItem(showMenuItems, R.id.nav_switch_4, currentGroupExcludingCurrentEvent.getOrNull(4))
        setGroupMenuItem(showMenuItems, R.id.nav_switch_5, currentGroupExcludingCurrentEvent.getOrNull(5))
        setGroupMenuItem(showMenuItems, R.id.nav_switch_6, currentGroupExcludingCurrentEvent.getOrNull(6))

        // Exactly the complement of showMenuItems when both dates exist; with a null date neither
        // is true.
        val showPopUp = begin != null && end != null && org.joda.time.Days.daysBetween(begin, end).days > 7

        timber.log.Timber.d("updateMenu showMenuItems=$showMenuItems, showPopUp=$showPopUp")

        if (showPopUp) {
            showPopUp()
        }
    }

    /**
     * Returns the group without the current event, keeping the group's order. Example: group [A,
     * B, C] with B current yields [A, C], so nav_switch_1 refers to C. With no group the list is
     * empty and every switch item is hidden.
     */
    private fun getCurrentGroupExcludingCurrentEvent(): List<Event> {
        // Copies the mutable properties to locals so the null checks and the filter see one
        // consistent value.
        val currentGroup = currentGroup
        val currentEvent = currentEvent

        return when(currentGroup) {
            null -> listOf()
            else -> currentGroup.filterNot { it.id == currentEvent?.id }
        }
    }

    override fun onStart() {
        super.onStart()

        // Event provider
        eventProvider = application.getAppComponent().eventProvider

        // Every current-event emission updates the header, the toolbar and the menu on the main
        // thread; the menu is rebuilt even if the group has not arrived yet, since updateMenu
        // handles a null group.
        eventProvider?.observable?.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(rx.functions.Action1<Event> {
            currentEvent = it
            eventChanged(it)
            updateMenu()
        })?.let { subscriptions.add(it) }

        // A new group rebuilds the menu too, so the switch items follow whichever stream emitted
        // last.
        application.getAppComponent().eventGroupProvider.events.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(rx.functions.Action1<List<Event>> {
            currentGroup = it
            updateMenu()
        })?.let { subscriptions.add(it) }
    }

    override fun onStop() {
        super.onStop()

        // Unsubscribing stops callbacks that would touch views after the screen is stopped;
        // clearing keeps the next onStart from holding stale entries.
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    /**
     * An item shows only when visible is true and an event exists for it; its title is that
     * event's start day, or null when there is no event.
     */
    private fun setGroupMenuItem(visible: Boolean, resId: Int, event: Event?) {
        timber.log.Timber.d("setGroupMenuItem visible=$visible, title=${event?.name}")

        (findViewById(ResourceIds.Id.navigationView) as NavigationView).menu.findItem(resId).isVisible = visible && event != null
        (findViewById(ResourceIds.Id.navigationView) as NavigationView).menu.findItem(resId).title = event?.begin?.let { it.toLocalDate().dayAsText() }
    }

    fun openDrawer() {
        // Opening or closing only when the state differs keeps repeated calls from triggering a
        // new drawer animation.
        if (!(findViewById(ResourceIds.Id.drawerLayout) as DrawerLayout).isDrawerOpen(GravityCompat.START)) {
            (findViewById(ResourceIds.Id.drawerLayout) as DrawerLayout).openDrawer(GravityCompat.START)
        }
    }

    fun closeDrawer() {
        if ((findViewById(ResourceIds.Id.drawerLayout) as DrawerLayout).isDrawerOpen(GravityCompat.START)) {
            (findViewById(ResourceIds.Id.drawerLayout) as DrawerLayout).closeDrawer(GravityCompat.START)
        }
    }
}
