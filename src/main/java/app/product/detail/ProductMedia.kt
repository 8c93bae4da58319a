/*
 * Pairs a media title, held as a text resource, with its URL.
 */
package app.product.detail

import com.tortevio.core.TextResource

class ProductMedia(
    val title: TextResource,
    val url: String
)
