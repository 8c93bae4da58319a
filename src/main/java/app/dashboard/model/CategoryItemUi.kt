/*
 * Holds the display data for one category entry, including optional subtitle, image, flap label
 * and deeplink.
 */
package app.dashboard.model

import com.tortevio.core.deeplink.DeeplinkResult

data class CategoryItemUi(
    private val name: String,
    val title: String,
    val subTitle: String?,
    val imageUrl: String?,
    val flap: String?,
    val deeplink: DeeplinkResult?,
    private val parentListIdentifier: String,
)
