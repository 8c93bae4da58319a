/*
 * Converts the PLP API's item types into UI state objects: breakzones, category lists and their
 * entries, text, video, recommendation widgets and hub state. Deeplinks go through
 * toPlpDeeplinkResult, and a null deeplink stays null. Category entry and video image URLs get the
 * environment base through Urls.addBaseIfNeeded. Product lists go through toProductModel with a
 * ProductStateParam. Most missing strings become empty strings instead of failing.
 */
package app.plp.mapper

import app.dashboard.model.Banner
import app.dashboard.model.CategoryItemUi
import app.dashboard.model.ComponentUi
import app.dashboard.model.SectionUi
import app.deeplink.mapping.toPlpDeeplinkResult
import app.offer.ProductStateParam
import app.plp.mapper2.toProductModel
import app.util.AppException
import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.environment.model.Urls
import fr.tortevio.mobileapps.plp.shared.common.items.AppOrientation
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpCategoryEntryV1
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1

/**
 * A null imageUrl becomes an empty string, and a non-null one is passed on as received, without
 * the environment base that the category and video mappers add.
 */
fun BasePlpItemV1.AppPlpBreakzone.toBreakzone(): BreakZoneState {
    return BreakZoneState(
        imageUrl ?: "",
        deepLink?.toPlpDeeplinkResult()
    )
}

fun BasePlpItemV1.AppPlpCategoryList.toCategoryList(envUrl: Urls): ComponentUi.CategoryComponentUi {
    // Display style index derived from the orientation
    val orientationStyle = when (orientation) {
        // Only these three orientations get a style index. Any other value, including null, falls
        // to else and yields -1, with UNKNOWN as the orientation further down.
        AppOrientation.CAPSULE -> 0
        AppOrientation.BUBBLE -> 1
        AppOrientation.THEME -> 2
        else -> -1
    }

    // Every entry uses the same envUrl, so all entry image URLs are resolved against one
    // environment.
    val itemsUi = items.map { it.toCategoryEntry(envUrl) }

    // The title is dropped only for CAPSULE lists, and a missing listIdentifier becomes an empty
    // string.
    return ComponentUi.CategoryComponentUi(
        title = if (orientation == AppOrientation.CAPSULE) null else mainTitle,
        listIdentifier = listIdentifier ?: "",
        style = orientationStyle,
        orientation = orientation ?: AppOrientation.UNKNOWN,
        items = itemsUi
    )
}

/**
 * name, title and parentListIdentifier default to empty strings, while subtitle and flap stay
 * nullable. A null imageUrl stays null here, whereas the video mapper turns it into an empty
 * string.
 */
fun AppPlpCategoryEntryV1.toCategoryEntry(envUrl: Urls): CategoryItemUi {
    return CategoryItemUi(
        name = name ?: "",
        title = title ?: "",
        subTitle = subtitle,
        imageUrl = imageUrl?.let { with(Urls) { envUrl.addBaseIfNeeded(url = it) } },
        flap = flap,
        deeplink = deepLink?.toPlpDeeplinkResult(),
        parentListIdentifier = parentListIdentifier ?: ""
    )
}

/**
 * Wraps the section unchanged in a CarouselState.
 */
fun toCategoryState(data: SectionUi): CarouselState {
    return CarouselState(data)
}

/**
 * Of the mappers here, this is the only one that fails on missing data: a null text throws
 * AppException instead of producing an empty component.
 */
fun BasePlpItemV1.AppPlpText.toText(): ComponentUi.TextComponentUi {
    return ComponentUi.TextComponentUi(
        text = text ?: throw AppException("[text] value can't be null"),
        deeplink = deepLink?.toPlpDeeplinkResult()
    )
}

/**
 * The image URL is resolved against envUrl and becomes an empty string when absent. videoURL, the
 * sizes, the colours and the CTA fields pass through unchanged, so they may be null.
 */
fun BasePlpItemV1.AppPlpVideo.toVideo(envUrl: Urls):
        ComponentUi.VideoComponentUi {
    return ComponentUi.VideoComponentUi(
        title = title ?: "",
        subTitle = subtitle,
        mainTitle = mainTitle,
        videoUrl = videoURL,
        imageUrl = imageUrl?.let { with(Urls) { envUrl.addBaseIfNeeded(url = it) } } ?: "",
        height = height,
        width = width,
        deepLink = deepLink?.toPlpDeeplinkResult(),
        backgroundColor = backgroundColor,
        textColor = textColor,
        callToActionTitle = callToActionTitle,
        CTABackgroundColor = CTABackgroundColor,
        CTATextColor = CTATextColor
    )
}

/**
 * A null title gives a banner with an empty title. Every product is converted with the caller's
 * productStateParam.
 */
fun BasePlpItemV1.AppPlpRecommendation.toRecommendation(productStateParam: ProductStateParam) = ComponentUi.WidgetProductContentUi(
    header = Banner.TitledBanner(title = title ?: ""),
    items = products.map { it.toProductModel(productStateParam) }
)

// region HUB

fun BasePlpItemV1.AppPlpHub.toHub(
    activeContexts: List<ActiveContext>?,
    quantityProducer: (String, String) -> Int,
    userIsConnected: Boolean
): HubState {

    // Hub products are always built with the not-sell layout, hidden discount flap and wishlist
    // delete icon off. Only the contexts, quantities and login state come from the arguments.
    val param =  ProductStateParam(
        activeContexts = activeContexts,
        quantityProducer = quantityProducer,
        userIsConnected = userIsConnected,
        displayNotSellLayout = false,
        hideDiscountFlap = false,
        showDeleteWishlistIcon = false
    )
    // Name, id, product count and catalog type are copied as received, and each item is converted
    // with the fixed param built above.
    return HubState(
        categoryName = name,
        categoryId = id,
        totalCategoryProductCount = productTotalCount,
        products = items.map { it.toProductModel(param) },
        catalogType = catalogType
    )
}
// endregion
