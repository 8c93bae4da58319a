package app.di5;

import app.auth2.AuthRepository;
import app.cart.CartRepository;
import app.cartapi.BffCartService;
import app.consent.onetrust.ConsentRepository;
import app.storage2.KeyValueStore;
import journey.JourneyRepository;

public final class RepositoryModule implements bh.a_2 {

    /**
     * Builds the cart repository through CartModule.INSTANCE, passing all five dependencies
     * unchanged. The result is returned through ah.b_2.d.
     */
    public static CartRepository provideRepository(BffCartService api, JourneyRepository journeyRepository, AuthRepository authRepository, ConsentRepository consentRepository, KeyValueStore keyValueStore) {
        return ah.b_2.d(CartModule.INSTANCE.provideCartRepository(api, journeyRepository, authRepository, consentRepository, keyValueStore));
    }
}
