package app.di;

import app.crm.api.CrmFormApi;

import app.remoteconfig.RemoteConfig;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import app.crm.repository.CrmRepository;

public abstract class StoreFactory implements Factory {

  /**
   * Builds the CrmRepository through AppModule.instance and passes the result through
   * Preconditions.checkNotNull.
   */
  public static CrmRepository create(CrmFormApi crmFormApi, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.createCrmRepository(crmFormApi, remoteConfig));
  }
}
