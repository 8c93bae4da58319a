package app.di;

import app.consent.onetrust.ConsentRepository;

import app.crm.api.NavigationApi;

import app.ids.misc.XuaDeviceRepository;

import app.remoteconfig.RemoteConfig;

import app.storage2.KeyValueStore;

import checks.ClassNameMapper;

import inject.ClassKeyProvider;

import journey.JourneyRepository;

import repository.HomeRepository;

import app.session.SessionTracker;

public final class PresenterFactory implements ClassKeyProvider {

  /**
   * Returns a HomeRepository built by AppModule.instance.createCheckoutRepository. Arguments are
   * forwarded positionally, so any change to this parameter order must match that method.
   */
  public static HomeRepository create(NavigationApi bffApi, RemoteConfig remoteConfig, KeyValueStore keyValueStore, JourneyRepository journeyRepository, XuaDeviceRepository xuaRepository, ConsentRepository consentRepository, SessionTracker sessionTracker) {
    return ClassNameMapper.checkNotNull(AppModule.instance.createCheckoutRepository(bffApi, remoteConfig, keyValueStore, journeyRepository, xuaRepository, consentRepository, sessionTracker));
  }
}
