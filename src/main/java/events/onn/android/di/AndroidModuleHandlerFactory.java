package events.onn.android.di;

import a.a.b_2;
import a.a.d_2;
import android.os.Handler;

/**
 * Adapts the module's handler to the b_2 interface; every get() asks the module again, so no
 * caching happens here.
 */
public final class AndroidModuleHandlerFactory implements b_2<Handler> {
  private final AndroidModule module;

  public AndroidModuleHandlerFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {
    // A null handler given to the module constructor fails here with this message, not at the
    // point of use.
    return d_2.a(
        module.provideHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<Handler> create(AndroidModule module) {
    return new AndroidModuleHandlerFactory(module);
  }
}
