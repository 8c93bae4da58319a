/*
 * Models a section's content as either a styled title block or a single product state value.
 */
package app.dashboard.model

import app.offer.BffProductState

sealed class ContentBlock {
    class TitledBlock(
        val title: String,
        val subTitle: String,
        val titleColor: Int,
        val subTitleColor: Int,
        private val backgroundColor: Int
    ) : ContentBlock()

    class ValueBlock(val value: BffProductState) : ContentBlock()
}
