/*
 * Dagger provider method for the slots.api.SlotApi service, which
 * SlotServiceModule.createSlotServiceV1 builds from the environment, HTTP client and Retrofit
 * builder. A null result throws NullPointerException when the service is provided.
 */
package app.network.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import slots.api.SlotApi;

public abstract class AuthServiceModule implements Factory {
   public static SlotApi provideAuthService(Environment environment, OkHttpClient okHttpClient, Retrofit.Builder mainConstructions) {
      return Preconditions.checkNotNullFromProvides(SlotServiceModule.INSTANCE.createSlotServiceV1(environment, okHttpClient, mainConstructions));
   }
}
