package app.di;

import app.consent.onetrust.ConsentRepository;

import app.crm.api.NavigationApi;

import app.ids.misc.XuaDeviceRepository;

import app.remoteconfig.RemoteConfig;

import app.storage2.KeyValueStore;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import journey.JourneyRepository;

import app.crm.repository.HomeRepository;

import app.session.SessionTracker;

public abstract class PresenterFactory implements Factory {

  /**
   * Returns a HomeRepository built by AppModule.INSTANCE.createCheckoutRepository. Arguments are
   * forwarded positionally, so any change to this parameter order must match that method.
   */
  public static HomeRepository create(NavigationApi bffApi, RemoteConfig remoteConfig, KeyValueStore keyValueStore, JourneyRepository journeyRepository, XuaDeviceRepository xuaRepository, ConsentRepository consentRepository, SessionTracker sessionTracker) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.createCheckoutRepository(bffApi, remoteConfig, keyValueStore, journeyRepository, xuaRepository, consentRepository, sessionTracker));
  }
}
