/*
 * Contract for looking up HTML content by a reference, possibly yielding nothing.
 */
package app.solbelio.content

import com.tortevio.solbelio.model.HtmlContent

import io.reactivex.rxjava3.core.Maybe

interface HtmlContentSource {
    fun getHtmlContent(reference: String): Maybe<HtmlContent>
}
