/*
 * Pairs one navigation node with its children, which may be null.
 */
package com.tortevio.android.content.model.navigation

data class GroupNavigationNode(val parent: NavigationNode, val children: List<NavigationNode>?)
