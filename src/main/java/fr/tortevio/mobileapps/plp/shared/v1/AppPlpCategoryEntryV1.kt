/*
 * Models one category entry of a product listing for kotlinx.serialization; only id is non-null,
 * and deepLink is encoded and decoded through AppPlpDeeplinkSerializer rather than a generated
 * serializer.
 */
package fr.tortevio.mobileapps.plp.shared.v1

import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkSerializer
import kotlinx.serialization.Serializable

/**
 * The nullable properties have no default values, so with default Json settings a key that is
 * absent from the input fails decoding instead of yielding null.
 */
@Serializable
data class AppPlpCategoryEntryV1(
    val id: String,
    val position: Int?,
    val imageUrl: String?,
    val name: String?,
    val mainTitle: String?,
    val title: String?,
    val subtitle: String?,
    val flap: String?,
    val listIdentifier: String?,
    val orientation: String?,
    val parentListIdentifier: String?,
    val alt : String?,
    val ariaLabel: String?,
    val url : String?,
    @Serializable(with = AppPlpDeeplinkSerializer::class)
    val deepLink: AppPlpDeeplink?,
    val tracking: String?
)
