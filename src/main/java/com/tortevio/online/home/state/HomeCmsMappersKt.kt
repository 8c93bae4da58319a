/*
 * Maps version-3 home-page CMS payloads into UI and domain models: area metadata, banner text
 * parts and bottom banners. toBottomBannerUi dispatches on the component subtype. It converts
 * deeplinks through toHpDeeplinkResult and end dates to Paris local time. The smaller mappers
 * above it fill in MerchComponent's metadata and texts.
 */
package com.tortevio.online.home.state

import app.deeplink.mapping.toHpDeeplinkResult
import app.home.store.ProductTextPart
import app.util.toParisLocalDateTime
import com.tortevio.home.model.hp.AreaMetadata
import fr.tortevio.mobileapps.hp.shared.v3.AppHpAreaMetadataV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpCmsComponentV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpTextId
import fr.tortevio.mobileapps.hp.shared.v3.AppHpTextV3

/**
 * Copies each metadata field one-to-one with no transformation, so tracking and beacon values pass
 * through unchanged.
 */
internal fun AppHpAreaMetadataV3.toAreaMetadata() = AreaMetadata(
    trackingId = trackingId,
    onImpBeacon = onImpBeacon,
    onVideoBeacon = onVideoBeacon,
    videoBeacon = videoBeacon,
    clickBeacon = clickBeacon,
    impBeacon = impBeacon,
    pviewBeacon = pviewBeacon,
    viewBeacon = viewBeacon,
    loadBeacon = loadBeacon,
    lineItemId = lineItemId,
    zoning = zoning,
    campaignId = campaignId,
    placement = placement,
)

/**
 * This when is exhaustive over the text ids, so a new AppHpTextId value will not compile until it
 * gets a matching ProductTextPart branch.
 */
internal fun AppHpTextId.toBannerTextType(): ProductTextPart = when (this) {
    AppHpTextId.TITLE -> ProductTextPart.TITLE
    AppHpTextId.SUBTITLE -> ProductTextPart.SUBTITLE
    AppHpTextId.TOP_TEXT -> ProductTextPart.TOP_TEXT
    AppHpTextId.BOTTOM_TEXT -> ProductTextPart.BOTTOM_TEXT
}

internal fun AppHpTextV3.toBannerTextUi() = BannerTextUi(
    type = id.toBannerTextType(),
    value = value,
)

/**
 * Only three component subtypes produce a banner. Any other subtype returns null, which makes the
 * return type nullable.
 */
internal fun AppHpCmsComponentV3.toBottomBannerUi() = when (this) {
    is AppHpCmsComponentV3.ApplicationNavigationBannerComponent -> {
        // Arguments are positional here, so their order must match the BottomBannerUi
        // constructor's parameter order. A null endDate stays null.
        BottomBannerUi.ApplicationNavigationBannerComponent(
            id,
            deeplink.toHpDeeplinkResult(),
            imageUrl,
            title,
            mainText,
            bottomText,
            sponsored,
            endDate?.toParisLocalDateTime(),
            backgroundColor,
            textColor,
        )
    }
    is AppHpCmsComponentV3.ApplicationBannerComponent -> {
        BottomBannerUi.ApplicationBannerComponent(
            id,
            deeplink.toHpDeeplinkResult(),
            imageUrl,
            introduction,
            main,
            explanationBig,
            explanationRegular,
            explanationSmall,
            legalNotice,
        )
    }
    is AppHpCmsComponentV3.MerchComponent -> {
        // Absent metadata or texts stay null rather than becoming empty values.
        BottomBannerUi.MerchComponent(
            id = id,
            position = position,
            areaQuery = areaQuery,
            metadata = metadata?.toAreaMetadata(),
            bgColor = bgColor,
            texts = texts?.map { it.toBannerTextUi() },
            imageUrl = imageUrl,
            redirect = redirect.toHpDeeplinkResult(),
        )
    }
    else -> null
}
