package loyalty.api

import Fj.a_2
import Fj.f_2
import Fj.n_2
import Fj.t_2
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Container
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Preferences
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3PreferencesCTO
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface LoyaltyPreferencesApi {

    /**
     * Both preference calls share one path; only the annotation on each method and its parameters
     * tells the read from the update.
     */
    @f_2("/bff/loyalty/v1/preferences")
    fun getLoyaltyPreferences(@t_2("accountId") accountId: String): Maybe<AppLoyaltyV3PreferencesCTO>

    @n_2("/bff/loyalty/v1/preferences")
    fun updateLoyaltyPreferences(@a_2 data: AppLoyaltyV3Preferences): Single<AppLoyaltyV3PreferencesCTO>

    @f_2("bff/loyalty/v1")
    fun getLoyaltyContainer(): Maybe<AppLoyaltyV3Container>
}
