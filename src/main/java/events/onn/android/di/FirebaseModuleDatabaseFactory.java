package events.onn.android.di;

import a.a.b_2;
import a.a.d_2;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Each get() calls provideDatabase again, which enables persistence again, so the component wraps
 * this factory to make a single call.
 */
public final class FirebaseModuleDatabaseFactory implements b_2<FirebaseDatabase> {
  private final FirebaseModule module;

  public FirebaseModuleDatabaseFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return d_2.a(
        module.provideDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<FirebaseDatabase> create(FirebaseModule module) {
    return new FirebaseModuleDatabaseFactory(module);
  }
}
