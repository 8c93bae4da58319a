package com.tortevio.design.model

import app.deeplink.mapping.toHpDeeplinkResult
import app.util.toHtmlSpanned
import com.tortevio.core.deeplink.DeeplinkResult
import designsystem.AppDrawables
import fr.tortevio.mobileapps.hp.shared.v3.AppHpShortBannerComponentV3

/**
 * The short banner shown at the top of the home page and of the product list.
 */
data class ShortBannerUi(
    val id: String,
    val textHtml: CharSequence,
    val labelDeeplink: String?,
    val deeplink: DeeplinkResult?,
    val discountCode: String?,
    val iconApp: ShortBannerIcon,
    val bannerType: ShortBannerType,
)

/**
 * One per alert type: the stroke colour (also used for the text and the icon) and the background colour.
 */
enum class ShortBannerType(val stroke: Int, val background: Int) {
    SUCCESS(0xFF1E7B34.toInt(), 0xFFE8F5E9.toInt()),
    ERROR(0xFFC62828.toInt(), 0xFFFDECEA.toInt()),
    WARNING(0xFF8A5300.toInt(), 0xFFFFF4E0.toInt()),
    INFO(0xFF0B5CAD.toInt(), 0xFFE6F0FB.toInt()),
    DEFAULT(0xFF333333.toInt(), 0xFFF2F2F2.toInt()),
}

/**
 * The icons the banner can show, matched by the payload's icon name; NONE (no drawable) for an absent or unknown name.
 */
enum class ShortBannerIcon(val drawable: Int?) {
    SUCCESS(AppDrawables.successIcon),
    ERROR(AppDrawables.errorIcon),
    WARNING(AppDrawables.ic_error),
    DISCOUNT(AppDrawables.ic_discount),
    SHIPPING(AppDrawables.ic_shipping),
    NONE(null);

    companion object {
        fun from(name: String?) = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NONE
    }
}

fun AppHpShortBannerComponentV3.toShortBannerUi() = ShortBannerUi(
    id,
    text.toHtmlSpanned(),
    labelLink,
    deepLink.toHpDeeplinkResult(),
    discountCode,
    ShortBannerIcon.from(iconApp),
    ShortBannerType.valueOf(type.name)
)
