/*
 * Declares no members, so it supplies nothing to the graph.
 */
package events.onn.android.di;

public class AppModule {
}
