/*
 * Retrofit GET that returns one PopupComponentDTO interstitial, filtered by active context,
 * device, sign-in state and loyalty-card ownership.
 */
package app.interstitial

import retrofit2.http.GET
import retrofit2.http.Query
import app.ids.misc.DeviceType
import com.tortevio.bff.interstitial.models.PopupComponentDTO
import io.reactivex.rxjava3.core.Single

interface InterstitialApi {
    /**
     * Retrofit sends interstitialIgnored once per list element, and an empty list sends none.
     */
    @GET("bff/interstitial/v0")
    fun fetchInterstitial(
        @Query("activeContexts") activeContext: String,
        @Query("X-UA-DEVICE") xuaDevice: DeviceType,
        @Query("isUserConnected") connected: Boolean,
        @Query("userHasLoyaltyCard") hasLoyaltyCard: Boolean,
        @Query("interstitialIgnored") ignoredIds: List<String>
    ): Single<PopupComponentDTO>
}
