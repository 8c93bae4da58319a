/*
 * Builds a dashboard carousel section from a PLP carousel DTO: a title block then one block per
 * product, with hex color strings parsed to color ints.
 */
package app.mapping

import android.graphics.Color
import app.dashboard.model.ContentBlock
import app.dashboard.model.SectionUi
import app.offer.ProductStateParam
import app.plp.mapper2.toProductModel
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1

class PlpCarouselMapper(private val productState: ProductStateParam) {

    /**
     * This method parse a RGB hex 3 or 6 digit format into a @ColorInt
     */
    fun parseColor(color: String?, type: ColorRole): Int {
        // Null falls back to black for text and transparent for backgrounds, the same as any
        // string neither pattern matches.
        return if (color !== null) {
            when {
                // With a leading #, e.g. "#0f8": the three digits expand to "00ff88", so
                // Color.parseColor reads "#00ff88".
                color matches "^#([a-fA-F0-9]{6}|[a-fA-F0-9]{3})$".toRegex() -> Color.parseColor(
                    "#${expandHex(color.removePrefix("#"))}"
                )
                // Without #, "FFF" becomes "#FFFFFF"; eight-digit forms such as "#80FFFFFF" match
                // neither pattern and get the fallback.
                color matches "^([a-fA-F0-9]{6}|[a-fA-F0-9]{3})$".toRegex() -> Color.parseColor(
                    "#${expandHex(color)}"
                )
                else -> {
                    // default color
                    if (type === ColorRole.Text) Color.BLACK else Color.TRANSPARENT
                }
            }
        } else {
            // default color
            if (type === ColorRole.Text) Color.BLACK else Color.TRANSPARENT
        }
    }

    enum class ColorRole {
        Text, Background
    }

    private fun expandHex(digits: String): String =
        if (digits.length == 3) digits.map { "$it$it" }.joinToString("") else digits

    /**
     * This method pass a DTO to a UI object section .
     * A section is a group of [ContentBlock].
     */
    fun toCarousel(item: BasePlpItemV1.AppPlpCarousel): SectionUi {

        val blocks = MutableList<ContentBlock?>(size = 0) { null }
        // The title block goes in first at index 0, with a null title or subtitle shown as empty
        // text.
        blocks.add(
            0, ContentBlock.TitledBlock(
                title = item.title ?: "",
                subTitle = item.subtitle ?: "",
                titleColor = parseColor(item.titleColor, ColorRole.Text),
                subTitleColor = parseColor(item.subtitleColor, ColorRole.Text),
                backgroundColor = parseColor(item.backgroundColor, ColorRole.Background)
            )
        )
        // One value block per product, in DTO order; an empty product list leaves only the title
        // block.
        item.products.forEach { blocks.add(ContentBlock.ValueBlock(it.toProductModel(productState))) }
        // The section's own title and subtitle stay nullable, unlike the title block's
        // empty-string defaults.
        return SectionUi(
            items = blocks as ArrayList<ContentBlock>,
            position = item.position,
            title = item.title,
            backgroundColor = parseColor(item.backgroundColor, ColorRole.Background),
            titleColor = parseColor(item.titleColor, ColorRole.Text),
            subTitleColor = parseColor(item.subtitleColor, ColorRole.Text),
            subTitle = item.subtitle
        )
    }
}
