package app.network.modules;

import ah.b_2;

import app.api2.SlotApi;
import app.auth2.AuthRepository;
import app.slot.SlotRepository;
import app.storage2.KeyValueStore;

import bh.a_2;

public final class HttpServiceModule implements a_2 {
   /**
    * Builds the slot repository from both API clients, the v0 one from app.api2 and the v1 one
    * from slots.api, which are different types that share the name SlotApi.
    */
   public static SlotRepository provideHttpService(SlotApi slotApi, slots.api.SlotApi serviceV1Api, KeyValueStore keyValueStore, AuthRepository authRepository) {
      return b_2.d(SlotServiceModule.INSTANCE.createSlotRepository(slotApi, serviceV1Api, keyValueStore, authRepository));
   }
}
