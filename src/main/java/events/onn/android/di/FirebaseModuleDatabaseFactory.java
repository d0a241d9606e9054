/*
 * Adapts FirebaseModule.provideDatabase to Factory. Each get() calls the module again, which sets
 * persistence again, so DaggerApplicationComponent wraps this factory in DoubleCheck. A null
 * database fails with the message below.
 */
package events.onn.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseModuleDatabaseFactory implements Factory<FirebaseDatabase> {
  private final FirebaseModule module;

  public FirebaseModuleDatabaseFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return Preconditions.checkNotNull(
        module.provideDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseDatabase> create(FirebaseModule module) {
    return new FirebaseModuleDatabaseFactory(module);
  }
}
