package app.di.core;

import app.remoteconfig.RemoteConfig;

import dagger.internal.Preconditions;

import journey.JourneyFacade;

import dagger.internal.Factory;

import mba.SlotRepository;

public abstract class RepositoryFactory implements Factory {

  /**
   * Builds the SlotRepository through SlotModule.instance and passes the result through
   * Preconditions.checkNotNull.
   */
  public static SlotRepository create(JourneyFacade journeyFacade, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(SlotModule.INSTANCE.create(journeyFacade, remoteConfig));
  }
}
