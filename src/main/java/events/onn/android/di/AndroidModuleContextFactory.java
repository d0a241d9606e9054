package events.onn.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

/**
 * Adapts the module's context to the Factory interface; every get() asks the module again, so no
 * caching happens here.
 */
public final class AndroidModuleContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModuleContextFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // checkNotNull rejects a null context with this message instead of passing it on to dependents.
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AndroidModule module) {
    return new AndroidModuleContextFactory(module);
  }
}
