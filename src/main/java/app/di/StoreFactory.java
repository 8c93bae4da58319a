package app.di;

import app.crm.api.CrmFormApi;

import app.remoteconfig.RemoteConfig;

import checks.ClassNameMapper;

import inject.ClassKeyProvider;

import repository.CrmRepository;

public final class StoreFactory implements ClassKeyProvider {

  /**
   * Builds the CrmRepository through AppModule.instance and passes the result through
   * ClassNameMapper.checkNotNull.
   */
  public static CrmRepository create(CrmFormApi crmFormApi, RemoteConfig remoteConfig) {
    return ClassNameMapper.checkNotNull(AppModule.instance.createCrmRepository(crmFormApi, remoteConfig));
  }
}
