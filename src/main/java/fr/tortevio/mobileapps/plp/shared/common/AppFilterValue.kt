/*
 * Serializable tree of filter options, where each option carries its own selection flag.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
public data class AppFilterValue(
    public val id: String,
    public val label: String,
    public val selected: Boolean,
    public val children: List<AppFilterValue>,
) {
    /**
     * Depth-first collection of selected options, with a parent listed before its children; an
     * unselected parent still yields any selected descendants.
     */
    public val selectedValues: List<AppFilterValue>
        get() = listOfNotNull(this.takeIf { it.selected }).plus(
            children.flatMap { it.selectedValues }
        )

}
