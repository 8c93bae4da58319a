/*
 * Dagger provider method for app.api2.SlotApi, a different type from the one in AuthServiceModule,
 * built by createSlotServiceV0. A null result throws NullPointerException when the service is
 * provided.
 */
package app.network.modules;

import dagger.internal.Preconditions;

import app.api2.SlotApi;

import dagger.internal.Factory;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ConfigServiceModule implements Factory {
   public static SlotApi provideConfigService(Environment environment, OkHttpClient okHttpClient, Retrofit.Builder mainConstructions) {
      return Preconditions.checkNotNullFromProvides(SlotServiceModule.INSTANCE.createSlotServiceV0(environment, okHttpClient, mainConstructions));
   }

}
