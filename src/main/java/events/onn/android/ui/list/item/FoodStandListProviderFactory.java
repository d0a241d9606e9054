/*
 * Dagger factory for FoodStandListProvider. Each get takes a FoodStandsRepository from its
 * provider and builds a new FoodStandListProvider around it, so every call yields a separate
 * mapped stream.
 */
package events.onn.android.ui.list.item;

import dagger.internal.Factory;

import events.onn.android.repository.FoodStandsRepository;

import javax.inject.Provider;

public final class FoodStandListProviderFactory implements Factory<FoodStandListProvider> {
  private final Provider<FoodStandsRepository> arg0Provider;

  public FoodStandListProviderFactory(Provider<FoodStandsRepository> arg0Provider) {
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  public static Factory<FoodStandListProvider> create(
      Provider<FoodStandsRepository> arg0Provider) {
    return new FoodStandListProviderFactory(arg0Provider);
  }

  @Override
  public FoodStandListProvider get() {
    return new FoodStandListProvider(arg0Provider.get());
  }
}
