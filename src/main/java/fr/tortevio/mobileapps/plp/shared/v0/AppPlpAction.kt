package fr.tortevio.mobileapps.plp.shared.v0

import androidx.annotation.Keep

/**
 * Enum that indicates what the SDK should do
 *
 */
@Keep
enum class AppPlpAction {
    ADD_TO_CART,
    OPEN_OFFER_SELECTOR,
    OPEN_STORE_LOCATOR,
    DISABLE,
    SHOW_PRICE,
}
