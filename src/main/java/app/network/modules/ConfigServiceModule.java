package app.network.modules;

import ah.b_2;

import app.api2.SlotApi;

import bh.a_2;

import com.tortevio.environment.model.Environment;

import hj.z_2;

import retrofit2.Retrofit;

public final class ConfigServiceModule implements a_2 {
   /**
    * Returns the v0 client of type app.api2.SlotApi, which HttpServiceModule takes as its first
    * argument.
    */
   public static SlotApi provideConfigService(Environment environment, z_2 okHttpClient, Retrofit.Builder mainConstructions) {
      return b_2.d(SlotServiceModule.INSTANCE.createSlotServiceV0(environment, okHttpClient, mainConstructions));
   }

}
