/*
 * Models a filter header as a category, a filter category or a keyword, each carrying a type tag.
 * The sealed class is read from JSON by AppFilterHeaderSerializer, which uses that tag to pick the
 * subclass.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable(with = AppFilterHeaderSerializer::class)
sealed class AppFilterHeader {
    /**
     * Each subclass defaults type to its own class name in upper case, such as CATEGORY, which is
     * the value the serializer matches on.
     */
    abstract val type: String

    @Serializable
    class Category(override val type: String = Category::class.simpleName!!.uppercase(),
                   val id: String,
                   val name: String,
                   val shopContext: String?,
                   val catalogType: String?) : AppFilterHeader()

    @Serializable
    class FilterCategory(override val type: String = FilterCategory::class.simpleName!!.uppercase(),
                         val id: String,
                         val name: String,
                         val catalogType: String?) : AppFilterHeader()

    @Serializable
    class Keyword(override val type: String = Keyword::class.simpleName!!.uppercase(),
                  val keyword: String) : AppFilterHeader()
}
