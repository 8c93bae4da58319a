/*
 * Fetches HTML content in two chained service calls: the reference is first matched as an EAN,
 * then the matched product's HTML is fetched.
 */
package app.solbelio.content

import app.solbelio.SolbelioService

import com.tortevio.solbelio.model.HtmlContent

import io.reactivex.rxjava3.core.Maybe

class SolbeLioContentSource(private val solbeLioService: SolbelioService) : HtmlContentSource {
    override fun getHtmlContent(reference: String): Maybe<HtmlContent> {
        return solbeLioService
            .matchEan(reference)
            .flatMapMaybe {
                val productId = it.productId
                // A match without a product id completes empty rather than with an error, so
                // subscribers get no HTML; errors from matchEan still propagate.
                if (productId != null) {
                    solbeLioService.fetchHtml(productId)
                } else {
                    Maybe.empty()
                }
            }
    }

}
