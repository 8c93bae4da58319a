package app.plp.section

import app.offer.BffProductState
import app.offer.VideoPlayerTracking
import com.tortevio.core.deeplink.DeeplinkResult

/**
 * One entry of a retail media carousel: a product card, a video, a picture or a deeplink button.
 */
sealed class CarouselItem {
    data class ProductItem(val state: BffProductState) : CarouselItem()
    data class VideoItem(val url: String, val tracking: VideoPlayerTracking?) : CarouselItem()
    data class PictureItem(val url: String) : CarouselItem()
    data class DeeplinkItem(val text: String, val deeplinkModel: DeeplinkResult) : CarouselItem()
}
