/*
 * Sets an activity's _router field to a Lazy Router, which is resolved only when get is called.
 */
package com.tortevio.scan2go;

import app.router.Router;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class S2GActivityMembersInjector implements MembersInjector<S2GActivity> {

  public static void injectProvider(S2GActivity instance,
      Lazy<Router> provider) {
    instance._router = provider;
  }
}
