package app.di.context;

import android.content.Context;

import app.ids.misc.XuaDeviceRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ResourceProvider implements Factory {

  /**
   * Builds the XuaDeviceRepository from a Context through ContextModule.instance, checked by
   * Preconditions.checkNotNull.
   */
  public static XuaDeviceRepository create(Context context) {
    return Preconditions.checkNotNull(ContextModule.INSTANCE.create(context));
  }
}
