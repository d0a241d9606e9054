/*
 * Dagger factory for the stateless view holder factory: create returns one shared factory
 * instance, yet each get builds a new EventViewHolderFactory.
 */
package events.onn.android.ui.changeevent.adapter;

import dagger.internal.Factory;

public final class EventViewHolderFactory_Factory implements Factory<EventViewHolderFactory> {
  private static final EventViewHolderFactory_Factory INSTANCE = new EventViewHolderFactory_Factory();

  @SuppressWarnings("NullableProblems")
  @Override
  public EventViewHolderFactory get() {
    return new EventViewHolderFactory();
  }

  public static Factory<EventViewHolderFactory> create() {
    return INSTANCE;
  }
}
