/*
 * Dagger provider method for a SlotRepository, built from both SlotApi types, the key-value store
 * and AuthRepository. The call passes authRepository before keyValueStore, the reverse of this
 * method's parameter order, and a null result throws NullPointerException.
 */
package app.network.modules;

import dagger.internal.Preconditions;

import app.api2.SlotApi;
import app.auth2.AuthRepository;
import app.slot.SlotRepository;
import app.storage2.KeyValueStore;

import dagger.internal.Factory;

public abstract class HttpServiceModule implements Factory {
   public static SlotRepository provideHttpService(SlotApi slotApi, slots.api.SlotApi serviceV1Api, KeyValueStore keyValueStore, AuthRepository authRepository) {
      return Preconditions.checkNotNullFromProvides(SlotServiceModule.INSTANCE.createSlotRepository(slotApi, serviceV1Api, authRepository, keyValueStore));
   }
}
