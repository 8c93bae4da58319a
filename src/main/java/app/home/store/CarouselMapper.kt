/*
 * Maps each AppPdpCarousel variant to a CarouselUi. All products are first mapped to ProductItems,
 * with the BranoTix variants marked sponsored. The bundle, virtual bundle, panoply, product lot
 * and recommendation branches use that list. The BranoTix branches rebuild their items through
 * toProductItems, which also shows prices and appends a button link. Styling differs by variant:
 * tint, background and padding go only to bundle, panoply and product lot. The display and video
 * variants also carry their tracking and a leading picture or video item.
 */
package app.home.store

import app.plp.section.CarouselItem
import app.offer.ProductStateParam
import app.plp.mapper2.toProduct
import app.res.CarouselColors
import app.util.dpToPx
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.design.state.toVideoPlayerTracking
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarousel
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselProduct
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselBranoTixButton
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselTracking

@Suppress("CyclomaticComplexMethod")
internal fun AppPdpCarousel.toCarouselUi(
    param: ProductStateParam,
    sponsoredDeeplink: DeeplinkResult? = null,
): CarouselUi {

    // For display, video and sponsored carousels every product is built as sponsored; the other
    // variants keep param as given.
    val adjustedParam = if (isBranoTix()) {
        param.copy(isSponsored = true)
    } else {
        param
    }

    // Both this when and the one below are exhaustive over the sealed variants, so a new variant
    // fails to compile until it gets a branch in each and in trackingOf.
    val products = when (this) {
        is AppPdpCarousel.AppBundle -> this.products
        is AppPdpCarousel.AppBundleVirtual -> this.products
        is AppPdpCarousel.AppPanoply -> this.products
        is AppPdpCarousel.AppProductLot -> this.products
        is AppPdpCarousel.AppRecommendation -> this.products
        is AppPdpCarousel.AppBranoTixDisplay -> this.products
        is AppPdpCarousel.AppBranoTixSponsored -> this.products
        is AppPdpCarousel.AppBranoTixVideo -> this.products
    }.map { appPdpCarouselProduct ->
        appPdpCarouselProduct.toProduct(adjustedParam).let { CarouselItem.ProductItem(it) }
    }
    return when (this) {
        is AppPdpCarousel.AppBundle -> {
            // Bundle, panoply and product lot share the same styling: header background as tint,
            // CarouselColors.Color and 8dp padding converted to pixels.
            CarouselUi(
                title = headerCarousel.title,
                titleColorHex = headerCarousel.titleColor,
                backgroundTintColorHex = headerCarousel.backgroundColor,
                background = CarouselColors.Color,
                padding = 8.dpToPx(),
                items = products,
            )
        }
        is AppPdpCarousel.AppBundleVirtual -> {
            // Virtual bundle takes a fixed background and no tint or padding.
            CarouselUi(
                title = headerCarousel.title,
                titleColorHex = headerCarousel.titleColor,
                background = CarouselColors.VirtualBundleColor,
                items = products,
            )
        }
        is AppPdpCarousel.AppPanoply -> {
            CarouselUi(
                title = headerCarousel.title,
                titleColorHex = headerCarousel.titleColor,
                backgroundTintColorHex = headerCarousel.backgroundColor,
                background = CarouselColors.Color,
                padding = 8.dpToPx(),
                items = products,
            )
        }
        is AppPdpCarousel.AppProductLot -> CarouselUi(
            title = headerCarousel.title,
            titleColorHex = headerCarousel.titleColor,
            backgroundTintColorHex = headerCarousel.backgroundColor,
            background = CarouselColors.Color,
            padding = 8.dpToPx(),
            items = products,
        )
        is AppPdpCarousel.AppRecommendation -> CarouselUi(
            title = headerCarousel.title,
            titleColorHex = headerCarousel.titleColor,
            items = products,
        )
        is AppPdpCarousel.AppBranoTixSponsored -> CarouselUi(
            title = headerCarousel.title,
            titleColorHex = headerCarousel.titleColor,
            items = this.products.toProductItems(param, button),
        )
        is AppPdpCarousel.AppBranoTixVideo -> CarouselUi(
            title = headerCarousel.title,
            titleColorHex = headerCarousel.titleColor,
            items = buildList {
                // The video item is added only when videoUrl is non-null, and always ahead of the
                // products.
                videoUrl?.let {
                    // A missing video tracking gives the VideoItem a null tracking.
                    val videoTracking = tracking.trackingVideo?.toVideoPlayerTracking()
                    CarouselItem.VideoItem(it, videoTracking).let(::add)
                }
                // The label is needed because a plain products here resolves to the local list of
                // already mapped items, not the carousel's own products.
                addAll(this@toCarouselUi.products.toProductItems(param, button))
            },
            tracking = tracking,
        )
        is AppPdpCarousel.AppBranoTixDisplay -> CarouselUi(
            title = headerCarousel.title,
            titleColorHex = headerCarousel.titleColor,
            items = buildList {
                // As with video, a picture item leads only when imageUrl is non-null.
                imageUrl?.let { CarouselItem.PictureItem(it).let(::add) }
                addAll(this@toCarouselUi.products.toProductItems(param, button))
            },
            tracking = tracking,
        )
    }
}

/**
 * Builds every item with isSponsored and displayShowPrice forced true, whatever param holds, then
 * appends one DeeplinkItem when a button is given.
 */
internal fun List<AppPdpCarouselProduct>.toProductItems(
    param: ProductStateParam,
    button: AppPdpCarouselBranoTixButton?,
): List<CarouselItem> {
    // A missing name or redirect becomes an empty string, and the link opens as an in-app WebView
    // because isExternal is false.
    val deeplinkItem = button?.let { CarouselItem.DeeplinkItem(text = it.name ?: "", deeplinkModel = DeeplinkResult.WebView(it.redirect ?: "", isExternal = false)) }
    // Adding a null deeplink then filterNotNull drops it: three products and no button give three
    // items, while with a button a fourth is last.
    return map { appPdpCarouselProduct ->
        appPdpCarouselProduct.toProduct(param.copy(isSponsored = true, displayShowPrice = true)).let { CarouselItem.ProductItem(it) }
    }.plus(deeplinkItem).filterNotNull()
}

/**
 * Uses plain is checks rather than an exhaustive when, so a new variant returns false here until
 * it is listed.
 */
internal fun AppPdpCarousel.isBranoTix(): Boolean {
    return this is AppPdpCarousel.AppBranoTixDisplay ||
        this is AppPdpCarousel.AppBranoTixVideo ||
        this is AppPdpCarousel.AppBranoTixSponsored
}

/**
 * Returns tracking only for display and video carousels and null for every other variant,
 * including sponsored.
 */
internal fun AppPdpCarousel.trackingOf(): AppPdpCarouselTracking.Kamino? {
    return when (this) {
        is AppPdpCarousel.AppBundle -> null
        is AppPdpCarousel.AppBundleVirtual -> null
        is AppPdpCarousel.AppPanoply -> null
        is AppPdpCarousel.AppProductLot -> null
        is AppPdpCarousel.AppRecommendation -> null
        is AppPdpCarousel.AppBranoTixDisplay -> tracking
        is AppPdpCarousel.AppBranoTixSponsored -> null
        is AppPdpCarousel.AppBranoTixVideo -> tracking
    }
}
