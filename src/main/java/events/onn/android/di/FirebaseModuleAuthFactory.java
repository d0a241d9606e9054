package events.onn.android.di;

import a.a.b_2;
import a.a.d_2;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Adapts FirebaseModule.provideAuth to b_2, and a null FirebaseAuth fails in get() with the
 * message below.
 */
public final class FirebaseModuleAuthFactory implements b_2<FirebaseAuth> {
  private final FirebaseModule module;

  public FirebaseModuleAuthFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return d_2.a(
        module.provideAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<FirebaseAuth> create(FirebaseModule module) {
    return new FirebaseModuleAuthFactory(module);
  }
}
