/*
 * Retrofit interface for two GET endpoints. fetchHtml returns a Maybe of HtmlContent for a product
 * id, and matchEan returns a Single of MatchContent for a reference. Each value is placed into its
 * path.
 */
package app.solbelio

import com.tortevio.solbelio.model.HtmlContent
import com.tortevio.solbelio.model.MatchContent

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Solbelio REST API
 */
interface SolbelioService {
    @GET("solbelio/v1/delivery/webcall/fetch/219/fr/{productId}")
    fun fetchHtml(
        @Path("productId") productId: String,
    ): Maybe<HtmlContent>

    @GET("solbelio/v1/delivery/webcall/match/219/fr/ean/{reference}")
    fun matchEan(
        @Path("reference") reference: String
    ): Single<MatchContent>
}
