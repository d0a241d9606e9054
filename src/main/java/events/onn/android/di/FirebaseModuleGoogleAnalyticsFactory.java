package events.onn.android.di;

import a.a.b_2;
import a.a.d_2;
import android.content.Context;

import com.google.android.gms.a.c_2;

/**
 * Resolves the context lazily in get(), so the context provider is read only when analytics is
 * first needed. A null from the module fails with the message below.
 */
public final class FirebaseModuleGoogleAnalyticsFactory
    implements b_2<c_2> {
  private final FirebaseModule module;
  private final javax.a.a_2<Context> contextProvider;

  public FirebaseModuleGoogleAnalyticsFactory(
      FirebaseModule module, javax.a.a_2<Context> contextProvider) {
    // These asserts run only when assertions are enabled, so a null argument can otherwise get
    // through until get() is called.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public c_2 get() {
    return d_2.a(
        module.provideGoogleAnalytics(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<c_2> create(
      FirebaseModule module, javax.a.a_2<Context> contextProvider) {
    return new FirebaseModuleGoogleAnalyticsFactory(module, contextProvider);
  }
}
