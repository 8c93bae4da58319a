package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import app.image.glide.GlideRequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.tortevio.ui.glide.GlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * The class that Glide's annotation processor writes for the app's @GlideModule (the build runs no such
 * processor over Kotlin): Glide loads it by this name, applies the app's module and hands out the app's
 * GlideRequestManager, which GlideUtils casts to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideModule appGlideModule = new GlideModule();

  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    new app.svg.SvgModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return (glide, lifecycle, treeNode, context) -> new GlideRequestManager(glide, lifecycle, treeNode, context);
  }
}
