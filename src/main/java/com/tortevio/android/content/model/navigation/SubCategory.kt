/*
 * Pairs a parent navigation node with its grouped child categories.
 */
package com.tortevio.android.content.model.navigation

data class SubCategory(
    val parent: NavigationNode,
    val categories: List<GroupNavigationNode>
)
