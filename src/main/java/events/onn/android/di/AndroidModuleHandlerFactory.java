package events.onn.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.os.Handler;

/**
 * Adapts the module's handler to the Factory interface; every get() asks the module again, so no
 * caching happens here.
 */
public final class AndroidModuleHandlerFactory implements Factory<Handler> {
  private final AndroidModule module;

  public AndroidModuleHandlerFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {
    // A null handler given to the module constructor fails here with this message, not at the
    // point of use.
    return Preconditions.checkNotNull(
        module.provideHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(AndroidModule module) {
    return new AndroidModuleHandlerFactory(module);
  }
}
