package events.onn.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Adapts FirebaseModule.provideAuth to Factory, and a null FirebaseAuth fails in get() with the
 * message below.
 */
public final class FirebaseModuleAuthFactory implements Factory<FirebaseAuth> {
  private final FirebaseModule module;

  public FirebaseModuleAuthFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return Preconditions.checkNotNull(
        module.provideAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAuth> create(FirebaseModule module) {
    return new FirebaseModuleAuthFactory(module);
  }
}
