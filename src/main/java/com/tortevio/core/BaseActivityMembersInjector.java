/*
 * Static setters that fill three fields of a BaseUpdateActivity: a consent repository, an update
 * controller and a lazily resolved router. Each method assigns its argument straight to one field,
 * with no checks. The caller therefore decides the values and the order.
 */
package com.tortevio.core;

import app.consent.onetrust.ConsentRepository;

import app.inappupdate.UpdateController;

import routing.CoreRouter;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class BaseActivityMembersInjector implements MembersInjector<BaseUpdateActivity> {

  public BaseActivityMembersInjector() {}

  public static void injectFirstHelper(BaseUpdateActivity instance, ConsentRepository consentRepository) {
    instance.consentRepository = consentRepository;
  }

  /**
   * The parameter name differs from the method name, and the field written is
   * inAppUpdateUpdateRepository.
   */
  public static void injectSecondHelper(BaseUpdateActivity instance, UpdateController inAppUpdateRepository) {
    instance.inAppUpdateUpdateRepository = inAppUpdateRepository;
  }

  /**
   * The router is kept as a Dagger Lazy wrapper, so the router itself is obtained only when get is
   * first called on it.
   */
  public static void injectThirdProvider(BaseUpdateActivity instance, Lazy<CoreRouter> coreRouter) {
    instance._coreRouter = coreRouter;
  }
}
