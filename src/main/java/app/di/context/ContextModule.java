package app.di.context;

import android.content.Context;

import app.ids.misc.XuaDeviceRepository;

/** Builds the context-bound repositories that ResourceProvider hands out. */
public final class ContextModule {
  public static final ContextModule INSTANCE = new ContextModule();

  private ContextModule() {
  }

  public XuaDeviceRepository create(Context context) {
    return new XuaDeviceRepository(context);
  }
}
