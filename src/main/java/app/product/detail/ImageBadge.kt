/*
 * Sealed badge types for product images. Each subtype fixes its own localized title resource, and
 * each data subclass keeps the image URL itself because the base constructor does not store it.
 */
package app.product.detail

import app.order.common.StringResources
import com.tortevio.core.TextResource

sealed class ImageBadge(
    val title: TextResource,
    imageUrl: String,
) {

    data class EnergyClass(val imageUrl: String) : ImageBadge(
        title = TextResource.NoArgs(StringResources.product_detail_energy_class),
        imageUrl = imageUrl
    )

    data class Repairability(val imageUrl: String) : ImageBadge(
        title = TextResource.NoArgs(StringResources.product_detail_repairability),
        imageUrl = imageUrl
    )
}
