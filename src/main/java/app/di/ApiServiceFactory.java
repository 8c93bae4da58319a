package app.di;

import app.crm.api.CrmFormApi;

import dagger.internal.Preconditions;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class ApiServiceFactory implements Factory {

  /**
   * The OkHttpClient argument, named okHttpClient, is forwarded as given to AppModule.createCrmApi with the
   * environment and Retrofit builder.
   */
  public static CrmFormApi create(Environment environmentModel, OkHttpClient okHttpClient, Retrofit.Builder retrofit) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.createCrmApi(environmentModel, okHttpClient, retrofit));
  }
}
