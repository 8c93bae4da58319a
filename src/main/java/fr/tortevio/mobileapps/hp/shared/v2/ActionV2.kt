/*
 * Serializable action kinds; each value string repeats its constant's name.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

@Serializable
enum class ActionV2(val value: String) {
    URL("URL"),
    ONETRUST("ONETRUST");
}
