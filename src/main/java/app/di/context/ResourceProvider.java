package app.di.context;

import android.content.Context;

import app.ids.misc.XuaDeviceRepository;

import checks.ClassNameMapper;

import inject.ClassKeyProvider;

public final class ResourceProvider implements ClassKeyProvider {

  /**
   * Builds the XuaDeviceRepository from a Context through ContextModule.instance, checked by
   * ClassNameMapper.checkNotNull.
   */
  public static XuaDeviceRepository create(Context context) {
    return ClassNameMapper.checkNotNull(ContextModule.instance.create(context));
  }
}
