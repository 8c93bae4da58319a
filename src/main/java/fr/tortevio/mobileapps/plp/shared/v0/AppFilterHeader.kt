/*
 * Describes a filter header as one of three sealed subtypes. Each subtype defaults its type to its
 * own upper-cased simple name, such as "FILTERCATEGORY", and AppFilterHeaderSerializer reads that
 * value back to choose the subtype when decoding.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable(with = AppFilterHeaderSerializer::class)
sealed class AppFilterHeader {
    /**
     * Locale.ROOT keeps the upper-casing independent of the device locale, so these strings stay
     * equal to the ones the serializer compares against.
     */
    abstract val type: String

    @Serializable
    class Category(
        override val type: String = Category::class.simpleName!!.uppercase(Locale.ROOT),
        val id: String,
        val name: String,
        val shopContext: String?,
        val catalogType: String?
    ) : AppFilterHeader()

    @Serializable
    class FilterCategory(
        override val type: String = FilterCategory::class.simpleName!!.uppercase(Locale.ROOT),
        val id: String,
        val name: String,
        val catalogType: String?
    ) : AppFilterHeader()

    @Serializable
    class Keyword(
        override val type: String = Keyword::class.simpleName!!.uppercase(Locale.ROOT),
        val keyword: String
    ) : AppFilterHeader()
}
