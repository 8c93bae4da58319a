package app.mapper

import fr.tortevio.mobileapps.zenrolix.shared.v0.AppOriginContainer
import fr.tortevio.mobileapps.zenrolix.shared.v0.MediaType

/**
 * The product the suggestions are made for, as shown in the suggestion sheet's header: the energy
 * badge, the reparability logo and the European product sheet come from its technical medias.
 */
data class ProductOrigin(
    val id: String,
    val name: String,
    val brand: String?,
    val imageUrl: String,
    val badgeUrl: String?,
    val logoUrl: String?,
    val productUrl: String?
)

fun AppOriginContainer.mapOrigin(): ProductOrigin {
    val medias = featureGroupTechnical?.medias.orEmpty()
    return ProductOrigin(
        id = id,
        name = name,
        brand = brand,
        imageUrl = imageUrl.orEmpty(),
        badgeUrl = medias.firstOrNull { it.type == MediaType.ENERGETIC }?.url,
        logoUrl = medias.firstOrNull { it.type == MediaType.REPARABILITY }?.url,
        productUrl = medias.firstOrNull { it.type == MediaType.EU }?.url
    )
}
