package app.di;

import app.crm.api.CrmFormApi;

import checks.ClassNameMapper;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import inject.ClassKeyProvider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements ClassKeyProvider {

  /**
   * The OkHttpClient argument, named okHttpClient, is forwarded as given to AppModule.createCrmApi with the
   * environment and Retrofit builder.
   */
  public static CrmFormApi create(Environment environmentModel, OkHttpClient okHttpClient, Retrofit.Builder retrofit) {
    return ClassNameMapper.checkNotNull(AppModule.instance.createCrmApi(environmentModel, okHttpClient, retrofit));
  }
}
