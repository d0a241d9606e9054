/*
 * Filter choices for the overview; the enum only names them and carries no behaviour.
 */
package events.onn.android.ui.overview;

public enum OverviewFilter {
	ALL,
	LOCATION,
	FAVORITES,
	FOOD
}
