package fr.tortevio.mobileapps.plp.shared.v0

import fr.tortevio.mobileapps.plp.shared.v0.items.AppPlpProduct
import kotlinx.serialization.Serializable

/**
 * Defines a butterfly product
 * @property product a butterfly product information
 * @property buttonName the button name
 */
@Serializable
data class AppButterflyProduct(
    val product: AppPlpProduct,
    val buttonName: String
)
