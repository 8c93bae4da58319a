package app.plp.section

import app.offer.ProductStateContract
import com.tortevio.design.state.TrackingState

/**
 * A retail media section of the product list: its carousel items, its tracking, and the video or
 * image shown beside the carousel.
 */
sealed class PlpSection : ProductStateContract {
    data class Content(
        val items: List<CarouselItem>,
        val tracking: TrackingState,
        val video: CarouselItem.VideoItem?,
        val image: String?,
        val backgroundColor: String?,
    ) : PlpSection()
}
