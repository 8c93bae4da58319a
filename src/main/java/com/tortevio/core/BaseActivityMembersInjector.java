package com.tortevio.core;

import app.consent.onetrust.ConsentRepository;

import app.inappupdate.UpdateController;

import routing.CoreRouter;
import dagger.Lazy;
import dagger.MembersInjector;

/**
 * The static setters assign fields directly, so those fields must stay visible to this package.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseUpdateActivity> {

  public BaseActivityMembersInjector() {}

  public static void injectFirstHelper(BaseUpdateActivity instance, ConsentRepository consentRepository) {
    instance.consentRepository = consentRepository;
  }

  /**
   * The parameter name differs from the method name, and the field written is
   * inAppUpdateRepository.
   */
  public static void injectSecondHelper(BaseUpdateActivity instance, UpdateController inAppUpdateRepository) {
    instance.inAppUpdateRepository = inAppUpdateRepository;
  }

  public static void injectThirdProvider(BaseUpdateActivity instance, Lazy<CoreRouter> coreRouter) {
    instance.coreRouterProvider = coreRouter;
  }
}
