/*
 * Serializable price range filter: full bounds, the user's chosen sub-range, and a euro label for
 * it.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
public data class AppFilterRange(
    public val min: Int,
    public val max: Int,
    public val selectedMin: Int,
    public val selectedMax: Int,
    ) {
        public fun getLabel(): String {
            return "De $selectedMin€ à $selectedMax€"
        }


        /**
         * True when the chosen range narrows either end within bounds; with bounds 0..100, a
         * selection of 10..100 counts, 0..100 does not.
         */
        public val isSelected: Boolean
            get() = (selectedMin > min && selectedMax <= max) ||
                    (selectedMin >= min && selectedMax < max)}
