/*
 * Wraps a feature with an underscore-free label and a collapsed-by-default flag that each
 * toggleExpanded call flips.
 */
package app.product.detail

import fr.tortevio.mobileapps.product.shared.v0.AppPdpFeature

open class FeatureItem(val feature: AppPdpFeature) {
    private var expanded: Boolean = false
    val label: String? = feature.label?.replace(oldValue = "_", newValue = " ")

    fun toggleExpanded() {
        expanded = !expanded
    }

    val isExpanded: Boolean
        get() = expanded
}
