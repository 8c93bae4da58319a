package app.network.modules;

import ah.b_2;

import bh.a_2;

import com.tortevio.environment.model.Environment;

import hj.z_2;

import retrofit2.Retrofit;

import slots.api.SlotApi;

public final class AuthServiceModule implements a_2 {
   /**
    * Returns the v1 client of type slots.api.SlotApi, which HttpServiceModule takes as
    * serviceV1Api.
    */
   public static SlotApi provideAuthService(Environment environment, z_2 okHttpClient, Retrofit.Builder mainConstructions) {
      return b_2.d(SlotServiceModule.INSTANCE.createSlotServiceV1(environment, okHttpClient, mainConstructions));
   }
}
