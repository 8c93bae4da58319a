package com.tortevio.scanprice.ui;

import scanpricerouting.Router;

import dagger.Lazy;
import membersinjection.MembersInjector;

public final class ScanPriceFragmentMembersInjector implements MembersInjector<ScanPriceFragment> {

  public static void injectProvider(ScanPriceFragment instance,
      Lazy<Router> provider) {
    // Stores the provider itself, so no Router is obtained at injection time.
    instance.routerProvider = provider;
  }
}
