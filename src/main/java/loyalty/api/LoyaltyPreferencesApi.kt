/*
 * Declares three Retrofit calls to the loyalty backend: reading one account's preferences,
 * patching preferences with a full object, and reading the loyalty container; nothing is sent
 * until subscription.
 */
package loyalty.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Container
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Preferences
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3PreferencesCTO
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface LoyaltyPreferencesApi {

    @GET("/bff/loyalty/v1/preferences")
    fun getLoyaltyPreferences(@Query("accountId") accountId: String): Maybe<AppLoyaltyV3PreferencesCTO>

    @PATCH("/bff/loyalty/v1/preferences")
    fun updateLoyaltyPreferences(@Body data: AppLoyaltyV3Preferences): Single<AppLoyaltyV3PreferencesCTO>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path, not the
     * host root.
     */
    @GET("bff/loyalty/v1")
    fun getLoyaltyContainer(): Maybe<AppLoyaltyV3Container>
}
