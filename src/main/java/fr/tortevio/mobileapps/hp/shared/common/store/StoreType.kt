/*
 * Serializable enum of store kinds, encoded in JSON by constant name.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable

@Serializable
enum class StoreType {
    DRIVE,
    LAD,
    LAD_PARTNER,
    LAD_EXPRESS;
}
