/*
 * Compares two navigation nodes by their order values, smaller first, through Kotlin's
 * compareValues.
 */
package com.tortevio.categories.ui

import com.tortevio.android.content.model.navigation.NavigationNode

internal class SecondNodeOrderComparator : Comparator<NavigationNode> {
    override fun compare(o1: NavigationNode, o2: NavigationNode) = compareValues(o1.order, o2.order)
}
