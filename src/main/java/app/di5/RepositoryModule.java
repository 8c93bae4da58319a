/*
 * Dagger factory holder whose single static method supplies the CartRepository by delegating to
 * CartModule. Preconditions.checkNotNullFromProvides throws a NullPointerException if CartModule
 * returns null, so callers never receive a null repository.
 */
package app.di5;

import app.auth2.AuthRepository;
import app.cart.CartRepository;
import app.cart.bff.BffCartService;
import app.consent.onetrust.ConsentRepository;
import app.storage2.KeyValueStore;
import journey.JourneyRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RepositoryModule implements Factory {

    /**
     * Builds the cart repository through CartModule.INSTANCE, passing all five dependencies
     * unchanged. The result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static CartRepository provideRepository(BffCartService api, JourneyRepository journeyRepository, AuthRepository authRepository, ConsentRepository consentRepository, KeyValueStore keyValueStore) {
        return Preconditions.checkNotNullFromProvides(CartModule.INSTANCE.provideCartRepository(api, journeyRepository, authRepository, consentRepository, keyValueStore));
    }
}
