/*
 * Converts a fake butterfly list item into the FakeButterflyState the product list renders.
 * toFakeButterflyState turns the optional products into a product model using the caller's active
 * contexts, quantity lookup and login flag. It also resolves the deeplink, prefixes the image path
 * with a base URL and builds an analytics promotion bundle from the campaign fields. The item's
 * layout type goes through toButterflyType.
 */
package app.plp.mapper

import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.online.plp.PlpAnalyticsEvent

import app.deeplink.mapping.toPlpDeeplinkResult
import app.offer.ProductStateParam
import app.plp.mapper2.toProductModel

import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpButterflyType
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1

import labeltext.LabelKey
import labeltext.LabelText

fun BasePlpItemV1.AppPlpFakeButterfly.toFakeButterflyState(
    activeContexts: List<ActiveContext>?,
    quantityProducer: (String, String) -> Int,
    userIsConnected: Boolean,
    baseImageUrl: String
): FakeButterflyState {
    // When products is null, product is null and the promotion bundle's custom dimension uses an
    // empty id.
    return FakeButterflyState(
        product = products?.toProductModel(
            ProductStateParam(
                activeContexts = activeContexts,
                quantityProducer = quantityProducer,
                userIsConnected = userIsConnected,
                false,
                false,
                false,
                false,
            )
        ),
        introduction = introduction,
        main = explanationBig,
        explanation = explanationRegular,
        legalNotice = legalNotice,
        backgroundColor = backgroundColor,
        deepLink = deepLink?.toPlpDeeplinkResult(),
        linkTitle = linkTitle,
        imageUrl = baseImageUrl + imageUrl,
        dimensions = PlpAnalyticsEvent.promotionBundle(
            promotionId = campaignId,
            promotionName = campaignName,
            promotionPosition = position,
            customDimValue = (LabelText.create(LabelKey.FAKE_BUTTERFLY, products?.id.orEmpty()).text)
        ),
        type = fakeButterflyType.toButterflyType(),

    )
}

fun AppPlpButterflyType.toButterflyType(): FakeButterflyType {
    // This when over the shared enum has no else branch, so adding a constant there stops
    // compilation here until it is mapped.
    return when (this) {
        AppPlpButterflyType.THUMBNAIL_TEXT -> FakeButterflyType.THUMBNAIL_TEXT
        AppPlpButterflyType.THUMBNAIL_PRODUCT -> FakeButterflyType.THUMBNAIL_PRODUCT
        AppPlpButterflyType.TEXT_PRODUCT -> FakeButterflyType.TEXT_PRODUCT
    }
}
