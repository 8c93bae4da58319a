/*
 * Describes one dashboard section: optional header text and colours, a background colour and
 * ContentBlock entries.
 */
package app.dashboard.model

import java.util.ArrayList

class SectionUi(
    private val position: Int?,
    private val title: String?,
    private val titleColor: Int?,
    private val subTitle: String?,
    private val subTitleColor: Int?,
    val backgroundColor: Int,
    val items: ArrayList<ContentBlock>
)
