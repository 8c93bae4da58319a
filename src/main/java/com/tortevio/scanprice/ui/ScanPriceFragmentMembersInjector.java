/*
 * Sets a fragment's _router field to a Lazy TelneDorLauncher, which is resolved only when get is
 * first called.
 */
package com.tortevio.scanprice.ui;

import telnedor.TelneDorLauncher;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class ScanPriceFragmentMembersInjector implements MembersInjector<ScanPriceFragment> {

  public static void injectProvider(ScanPriceFragment instance,
      Lazy<TelneDorLauncher> provider) {
    instance._router = provider;
  }
}
