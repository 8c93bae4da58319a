/*
 * Turns sponsored PLP cards into carousel section content. Each card mapper converts its tracking
 * once and builds the product carousel through toProductItems. It then places the card's video or
 * image in one of two ways. Sword and Totem cards put it as the leading carousel item. Billboard
 * cards pass it in a separate slot of PlpSection.Content. getImpressionBeacon and isTrackable
 * cover the same seven card types.
 */
package app.favorites.mapping

import app.offer.BffProductState
import app.offer.ProductStateParam
import app.plp.mapper2.toProductModel
import app.deeplink.mapping.toPlpDeeplinkResult
import com.tortevio.design.state.TrackingState
import com.tortevio.design.state.toTrackingState
import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1
import app.plp.section.CarouselItem
import app.plp.section.PlpSection

/**
 * 광고 임프레션 URL을 추출한다.
 * Kamino 트래킹을 가진 카드 타입에서만 반환, 그 외 null.
 */
fun BasePlpItemV1.getImpressionBeacon(): String? = when (this) {
    is BasePlpItemV1.AppPlpBillboard -> tracking.impBeacon
    is BasePlpItemV1.AppPlpBillboardDisplay -> tracking.impBeacon
    is BasePlpItemV1.AppPlpSword -> tracking.impBeacon
    is BasePlpItemV1.AppPlpSwordDisplay -> tracking.impBeacon
    is BasePlpItemV1.AppPlpTotem -> tracking.impBeacon
    is BasePlpItemV1.AppPlpTotemDisplay -> tracking.impBeacon
    is BasePlpItemV1.AppPlpMediaSponsored ->
        (product.tracking as? AppPlpTracking.Kamino)?.impBeacon
    else -> null
}

/** 광고 카드 타입인지 여부 */
fun BasePlpItemV1.isTrackable(): Boolean = when (this) {
    is BasePlpItemV1.AppPlpBillboard,
    is BasePlpItemV1.AppPlpBillboardDisplay,
    is BasePlpItemV1.AppPlpSword,
    is BasePlpItemV1.AppPlpSwordDisplay,
    is BasePlpItemV1.AppPlpTotem,
    is BasePlpItemV1.AppPlpTotemDisplay,
    is BasePlpItemV1.AppPlpMediaSponsored,
    -> true
    else -> false
}

/**
 * Products are forced to sponsored with the price shown, whatever param says. The optional button
 * always ends up after all products.
 */
fun List<AppPlpProductV1>.toProductItems(
    param: ProductStateParam,
    button: BasePlpItemV1.AppPlpButton?
): List<CarouselItem> {
    // The button item is null when the button is absent or lacks a usable name or redirect.
    val buttonItem: CarouselItem? = button?.let { buildButtonItem(it) }

    val items = this
        .map { it.toProductModel(param.copy(isSponsored = true, displayShowPrice = true)) }
        .map {
            // Only product tracking survives, with view and load beacons cleared. Any other tracking type
            // becomes null.
            val innerTracking = it.tracking as? TrackingState.ComponentTracking.ProductTracking
            it.copy(tracking = innerTracking?.copy(onViewBeacon = null, onLoadBeacon = null))
        }
        .map { CarouselItem.ProductItem(state = it) }

    // plus appends the button item even when it is null, and filterNotNull then removes it. Three
    // products and a button with no name therefore give three items.
    return items
        .plus(buttonItem)
        .filterNotNull()
}

/**
 * A button item needs both a name and a redirect that resolves to a deeplink; missing either
 * yields null.
 */
private fun buildButtonItem(button: BasePlpItemV1.AppPlpButton): CarouselItem.DeeplinkItem? {
    val buttonName = button.name ?: return null
    val buttonDl = button.redirect?.toPlpDeeplinkResult() ?: return null
    return CarouselItem.DeeplinkItem(
        text = buttonName,
        deeplinkModel = buttonDl,
    )
}

/**
 * Unlike toProductItems, this sets only isSponsored and keeps the caller's displayShowPrice.
 */
fun BasePlpItemV1.AppPlpMediaSponsored.toSponsoredProductState(
    param: ProductStateParam
): BffProductState = product.toProductModel(param.copy(isSponsored = true))

/**
 * The tracking state is computed once and reused for the section and for the video's player
 * tracking.
 */
fun BasePlpItemV1.AppPlpBillboard.toBillboardState(param: ProductStateParam): PlpSection.Content {
    val tracking = tracking.toTrackingState()
    val items = products.toProductItems(param, button = button)
    // 영상은 상품 목록과 별도로 섹션에 전달된다.
    val video = videoURL?.let { url ->
        CarouselItem.VideoItem(
            url = url,
            tracking = (tracking as? TrackingState.ComponentTracking.VideoComponentTracking)?.videoPLayerTracking
        )
    }

    // The arguments are positional: items, tracking, video, then two nulls. The display variant
    // puts its image in the fourth position instead.
    return PlpSection.Content(items, tracking, video, null, null)
}

fun BasePlpItemV1.AppPlpBillboardDisplay.toBillboardDisplayState(
    param: ProductStateParam,
): PlpSection.Content {
    // Here the image goes in the fourth position rather than into the carousel, and no video slot
    // is filled.
    return PlpSection.Content(
        products.toProductItems(param, button = button),
        tracking.toTrackingState(),
        null,
        imageUrl,
        null,
    )
}

fun BasePlpItemV1.AppPlpSword.toSwordState(
    param: ProductStateParam,
): PlpSection.Content {
    // The video gets player tracking only when the section tracking is video component tracking;
    // otherwise its tracking is null.
    val tracking = tracking.toTrackingState()
    val items = buildList<CarouselItem> {
        // The video, when present, is added before the products so it leads the carousel.
        videoURL?.let { url ->
            add(
                CarouselItem.VideoItem(
                    url = url,
                    tracking = (tracking as? TrackingState.ComponentTracking.VideoComponentTracking)?.videoPLayerTracking
                )
            )
        }
        addAll(products.toProductItems(param, button = button))
    }
    return PlpSection.Content(items, tracking, null, null, null)
}

fun BasePlpItemV1.AppPlpSwordDisplay.toSwordDisplayState(
    param: ProductStateParam,
): PlpSection.Content {
    // The picture, when present, precedes the products and the trailing button.
    val items = buildList<CarouselItem> {
        imageUrl?.let { add(CarouselItem.PictureItem(url = it)) }
        addAll(products.toProductItems(param, button = button))
    }
    val tracking = tracking.toTrackingState()

    return PlpSection.Content(items, tracking, null, null, null)
}

/**
 * Built the same way as the Sword card: an optional leading video, then the products, then the
 * button.
 */
fun BasePlpItemV1.AppPlpTotem.toTotemState(
    param: ProductStateParam,
): PlpSection.Content {
    val tracking = tracking.toTrackingState()
    val items = buildList<CarouselItem> {
        videoURL?.let { url ->
            add(
                CarouselItem.VideoItem(
                    url = url,
                    tracking = (tracking as? TrackingState.ComponentTracking.VideoComponentTracking)?.videoPLayerTracking
                )
            )
        }
        addAll(products.toProductItems(param, button = button))
    }
    return PlpSection.Content(items, tracking, null, null, null)
}

/**
 * Built the same way as the SwordDisplay card: an optional leading picture, then the products and
 * the button.
 */
fun BasePlpItemV1.AppPlpTotemDisplay.toTotemDisplayState(
    param: ProductStateParam,
): PlpSection.Content {
    val items = buildList<CarouselItem> {
        imageUrl?.let { add(CarouselItem.PictureItem(url = it)) }
        addAll(products.toProductItems(param, button = button))
    }
    val tracking = tracking.toTrackingState()

    return PlpSection.Content(items, tracking, null, null, null)
}
