/*
 * Declares a Retrofit GET endpoint that sends a URI as a query parameter and emits the deeplink
 * result as an RxJava Single.
 */
package app.deeplink

import retrofit2.http.GET
import retrofit2.http.Query
import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResultContainer
import io.reactivex.rxjava3.core.Single

interface DeeplinkApi {
    @GET("bff/deeplink/v0")
    fun fetchDeeplink(@Query("uri") uri: String): Single<AppDeeplinkResultContainer>
}
