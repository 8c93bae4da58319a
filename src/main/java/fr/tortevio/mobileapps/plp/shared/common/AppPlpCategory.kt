/*
 * Models the entries of a product-list catalog as a sealed hierarchy of six variants. Each variant
 * carries a `type` string that defaults to its own TYPE constant. Item and SubCategorySelector
 * hold child lists of the base type, so entries nest into a tree. The base type names
 * PLSSerializer as its serializer, while each variant keeps its own generated one.
 */
package fr.tortevio.mobileapps.plp.shared.common

import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkSerializer
import kotlinx.serialization.Serializable

/**
 * Any value typed as AppPlpCategory, including each element of a children list, is encoded and
 * decoded through PLSSerializer rather than through a variant's generated serializer.
 */
@Serializable(with = PLSSerializer::class)
sealed class AppPlpCategory {
    /**
     * The id is nullable here only because SubCategorySelector and SeeAllSelector allow null; Plp,
     * Category, Item and SeeAll narrow it to a non-null String.
     */
    abstract val id: String?
    abstract val type: String

    @Serializable
    data class Plp(
        override val id: String,
        override val type: String = TYPE,
        val title: String,
        val context: String?,
        val imageUrl: String?,
        val categoryId: String,
        val isHubPage: Boolean
    ) : AppPlpCategory() {
        companion object {
            /**
             * Used as the default for `type`, so Plp(id = "1", …) without a `type` argument gets
             * "PLP". Callers can still pass a different value, so `type` need not match the class.
             */
            const val TYPE = "PLP"
        }
    }

    @Serializable
    data class Category(
        override val id: String,
        override val type: String = TYPE,
        val title: String,
        val imageUrl: String?,
        val categoryId: String,
        val isHubPage: Boolean
    ) : AppPlpCategory() {
        companion object {
            const val TYPE = "Category"
        }
    }

    @Serializable
    data class Item(
        override val id: String,
        override val type: String = TYPE,
        val name: String,
        val alcoholWarning: Boolean,
        val context: String?,
        val isNew: Boolean,
        val imageUrl: String?,
        @Serializable(with = AppPlpDeeplinkSerializer::class)
        val deeplink: AppPlpDeeplink?,
        val backgroundColor: String? = null,
        val children: List<AppPlpCategory>?,
        val catalogType: String?,
    ) : AppPlpCategory() {
        companion object {
            const val TYPE = "Item"
        }
    }

    @Serializable
    data class SubCategorySelector(
        override val id: String?,
        override val type: String = TYPE,
        val name: String,
        val alcoholWarning: Boolean,
        val context: String?,
        val isNew: Boolean,
        val imageUrl: String?,
        @Serializable(with = AppPlpDeeplinkSerializer::class)
        val deeplink: AppPlpDeeplink?,
        val backgroundColor: String? = null,
        val children: List<AppPlpCategory>?,
        val selector: String?,
        val catalogType: String?
    ) : AppPlpCategory() {
        companion object {
            const val TYPE = "SubCategorySelector"
        }
    }

    @Serializable
    data class SeeAllSelector(
        override val id: String? = null,
        override val type: String = TYPE,
        val backgroundColor: String? = null,
        val selector: String
    ) : AppPlpCategory() {
        companion object {
            const val TYPE = "SeeAllSelector"
        }
    }

    @Serializable
    data class SeeAll(
        override val id: String,
        override val type: String = TYPE,
        val backgroundColor: String? = null,
    ) : AppPlpCategory() {
        companion object {
            const val TYPE = "SeeAll"
        }
    }
}
