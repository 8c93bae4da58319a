/*
 * Defines the closed set of dashboard component models a screen can render, each tagged as a
 * ProductStateContract. Category components carry CategoryItemUi entries, video components carry
 * media, colour and call-to-action fields, text components pair text with an optional deeplink,
 * and product widgets pair a Banner header with product states. Because the class is sealed, a
 * `when` over it can be exhaustive.
 */
package app.dashboard.model

import app.offer.BffProductState
import app.offer.ProductStateContract
import com.tortevio.core.deeplink.DeeplinkResult
import fr.tortevio.mobileapps.plp.shared.common.items.AppOrientation

sealed class ComponentUi: ProductStateContract {
    data class CategoryComponentUi(
        val title: String?,
        private val listIdentifier: String,
        val style: Int,
        private val orientation: AppOrientation,
        val items: List<CategoryItemUi>
    ) : ComponentUi()

    data class VideoComponentUi(
        val title: String,
        val mainTitle:String?,
        val subTitle: String?,
        val videoUrl: String?,
        val imageUrl: String,
        private val height: Long?,
        private val width: Long?,
        val deepLink: DeeplinkResult?,
        val backgroundColor: String?,
        val textColor: String?,
        val callToActionTitle: String?,
        val CTABackgroundColor: String?,
        val CTATextColor: String?,
    ) : ComponentUi()

    /**
     * Unlike its siblings this is a plain class, so equality is by reference, not by text and
     * deeplink.
     */
    class TextComponentUi(val text:String, val deeplink:DeeplinkResult?) : ComponentUi()

    data class WidgetProductContentUi(
        val header: Banner,
        val items: List<BffProductState>
    ) : ComponentUi()
}
