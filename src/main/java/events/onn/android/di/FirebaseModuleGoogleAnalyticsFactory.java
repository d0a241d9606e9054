/*
 * Adapts FirebaseModule.provideGoogleAnalytics to Factory. On every get() it fetches a Context
 * from the given provider and passes it to the module, and a null result fails with the message
 * below.
 */
package events.onn.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

import javax.inject.Provider;

public final class FirebaseModuleGoogleAnalyticsFactory
    implements Factory<GoogleAnalytics> {
  private final FirebaseModule module;
  private final Provider<Context> contextProvider;

  public FirebaseModuleGoogleAnalyticsFactory(
      FirebaseModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAnalytics get() {
    // The context is read inside get(), not in the constructor, so the context provider is not
    // called until analytics are first requested.
    return Preconditions.checkNotNull(
        module.provideGoogleAnalytics(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleAnalytics> create(
      FirebaseModule module, Provider<Context> contextProvider) {
    return new FirebaseModuleGoogleAnalyticsFactory(module, contextProvider);
  }
}
