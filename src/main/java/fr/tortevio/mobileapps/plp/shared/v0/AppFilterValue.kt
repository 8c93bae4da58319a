/*
 * Serializable tree of filter options whose selected nodes are gathered recursively.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppFilterValue(
    val id: String,
    val label: String,
    val selected: Boolean,
    val children: List<AppFilterValue>
) {
    /**
     * Pre-order: a selected node precedes its selected descendants, and selected children are kept
     * even under an unselected parent.
     */
    fun getSelectedValues(): List<AppFilterValue> {
        return listOfNotNull(this.takeIf { selected }) + children.flatMap {
            it.getSelectedValues()
        }
    }
}
