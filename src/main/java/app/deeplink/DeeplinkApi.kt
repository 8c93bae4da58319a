package app.deeplink

import Fj.f_2
import Fj.t_2
import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResultContainer
import io.reactivex.rxjava3.core.u_2

interface DeeplinkApi {
    /**
     * The path and the "uri" key are plain literals that must match the backend, and nothing
     * checks them at compile time.
     */
    @f_2("bff/deeplink/v0")
    fun fetchDeeplink(@t_2("uri") uri: String): u_2<AppDeeplinkResultContainer>
}
