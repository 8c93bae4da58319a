package app.interstitial

import Fj.f_2
import Fj.t_2
import app.ids.misc.DeviceType
import com.tortevio.bff.interstitial.models.PopupComponentDTO
import io.reactivex.rxjava3.core.Single

interface InterstitialApi {
    /**
     * Single gives exactly one popup or an error for each subscription.
     */
    @f_2("bff/interstitial/v0")
    fun fetchInterstitial(
        @t_2("activeContexts") activeContext: String,
        @t_2("X-UA-DEVICE") xuaDevice: DeviceType,
        @t_2("isUserConnected") connected: Boolean,
        @t_2("userHasLoyaltyCard") hasLoyaltyCard: Boolean,
        @t_2("interstitialIgnored") ignoredIds: List<String>
    ): Single<PopupComponentDTO>
}
