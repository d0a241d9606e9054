package events.onn.android.di;

import a.a.b_2;
import a.a.d_2;
import android.content.Context;

/**
 * Adapts the module's context to the b_2 interface; every get() asks the module again, so no
 * caching happens here.
 */
public final class AndroidModuleContextFactory implements b_2<Context> {
  private final AndroidModule module;

  public AndroidModuleContextFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // d_2.a rejects a null context with this message instead of passing it on to dependents.
    return d_2.a(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<Context> create(AndroidModule module) {
    return new AndroidModuleContextFactory(module);
  }
}
