/*
 * Immutable UI state for one child row in a category list.
 */
package app.category

import com.tortevio.core.TextResource

data class CategoryChildUi(
    val id: String,
    val titleLabel: TextResource,
    val hasChild: Boolean,
    val isSelected: Boolean,
)
