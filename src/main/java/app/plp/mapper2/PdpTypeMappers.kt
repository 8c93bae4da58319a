/*
 * Translates the shared PDP discount and value enums into this package's DiscountKind and
 * ValueKind, each constant going to the constant of the same name, with no fallback branch.
 */
package app.plp.mapper2

import fr.tortevio.mobileapps.product.shared.v0.AppProductDiscountType as AppPdpDiscountType
import fr.tortevio.mobileapps.product.shared.v0.AppDiscountValueType as AppPdpValueType

fun AppPdpDiscountType.toDiscountKind(): DiscountKind = when (this) {
    AppPdpDiscountType.LOYALTY -> DiscountKind.LOYALTY
    AppPdpDiscountType.RAW_DISCOUNT -> DiscountKind.RAW_DISCOUNT
    AppPdpDiscountType.AREA -> DiscountKind.AREA
    AppPdpDiscountType.OTHER -> DiscountKind.OTHER
}

fun AppPdpValueType.toValueKind(): ValueKind = when (this) {
    AppPdpValueType.PERCENTAGE -> ValueKind.PERCENTAGE
    AppPdpValueType.RAW_AMOUNT -> ValueKind.RAW_AMOUNT
}
