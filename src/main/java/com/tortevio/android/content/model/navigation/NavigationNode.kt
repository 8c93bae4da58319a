/*
 * Holds one node of a navigation tree as immutable data with no behaviour of its own. A node names
 * its parent through parentId and carries childrenCount and order, while GroupNavigationNode holds
 * the actual child nodes. The picto, publish date windows and metadatas are optional and may be
 * null.
 */
package com.tortevio.android.content.model.navigation

/**
 * Only hasSubCategories has a default, false, so every other field must be passed.
 */
data class NavigationNode(val id: String,
                          val typename: String,
                          val version: Int,
                          val createdAt: String,
                          val lastModifiedAt: String,
                          val name: String,
                          val parentId: String,
                          val childrenCount: Int,
                          val order: Int,
                          val title: String,
                          val categoryId: String?,
                          val context: String?,
                          val seeAll: Boolean,
                          val highlightedTitle: Boolean,
                          val alcoholWarning: Boolean,
                          val picto: NavigationNodePicto?,
                          val flapNewPublishDates: List<NavigationNodePublishDates>?,
                          val metadatas: Map<String, Any?>?,
                          val displayType: String,
                          val displayedAsUniverse: Boolean,
                          val link: String?,
                          val hasSubCategories: Boolean = false)
