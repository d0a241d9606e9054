/*
 * Dagger factory that builds a new ThemeManager from the LocationsRepository provider on each get
 * call.
 */
package events.onn.android.data.notify;

import dagger.internal.Factory;
import events.onn.android.repository.LocationsRepository;
import javax.inject.Provider;

public final class LocationColorServiceFactory implements Factory<ThemeManager> {
    private final Provider<LocationsRepository> arg0Provider;
    public LocationColorServiceFactory(Provider<LocationsRepository> arg0Provider) {
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

    public static Factory<ThemeManager> create(Provider<LocationsRepository> arg0Provider) {
    return new LocationColorServiceFactory(arg0Provider);
  }

    @Override
  public ThemeManager get() {
    // No caching happens here, so any sharing of the ThemeManager depends on how this factory is
    // scoped.
    return new ThemeManager(arg0Provider.get());
  }
}
