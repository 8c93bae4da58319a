/*
 * Reads the required url argument from a Bundle and keeps it for getUrl.
 */
package com.tortevio.catalog.zoom;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The arguments of CatalogZoomProductActivity: the url of the product image to zoom.
 */
public class CatalogZoomProductActivityArgs implements NavArgs {
  @NonNull
  private final String url;

  private CatalogZoomProductActivityArgs(@NonNull String url) {
    this.url = url;
  }

  @NonNull
  public static CatalogZoomProductActivityArgs fromBundle(@NonNull Bundle bundle) {
    // Sets the class loader before any read, so values in the bundle can be unparcelled with this
    // app's classes.
    bundle.setClassLoader(CatalogZoomProductActivityArgs.class.getClassLoader());
    // An absent key and a key mapped to null both throw IllegalArgumentException, so getUrl never
    // returns null.
    if (!bundle.containsKey("url")) {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    String url = bundle.getString("url");
    if (url == null) {
      throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
    return new CatalogZoomProductActivityArgs(url);
  }

  @NonNull
  public String getUrl() {
    return url;
  }
}
