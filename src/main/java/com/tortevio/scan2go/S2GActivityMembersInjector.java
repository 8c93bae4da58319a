package com.tortevio.scan2go;

import scan2gorouting.Router;

import dagger.Lazy;
import membersinjection.MembersInjector;

public final class S2GActivityMembersInjector implements MembersInjector<S2GActivity> {

  /**
   * Stores the provider itself, not a Router. No Router is obtained here.
   */
  public static void injectProvider(S2GActivity instance,
      Lazy<Router> provider) {
    instance.router = provider;
  }
}
