package app.di.core;

import app.remoteconfig.RemoteConfig;

import checks.ClassNameMapper;

import facade.JourneyFacade;

import inject.ClassKeyProvider;

import slots.SlotRepository;

public final class RepositoryFactory implements ClassKeyProvider {

  /**
   * Builds the SlotRepository through SlotModule.instance and passes the result through
   * ClassNameMapper.checkNotNull.
   */
  public static SlotRepository create(JourneyFacade journeyFacade, RemoteConfig remoteConfig) {
    return ClassNameMapper.checkNotNull(SlotModule.instance.create(journeyFacade, remoteConfig));
  }
}
