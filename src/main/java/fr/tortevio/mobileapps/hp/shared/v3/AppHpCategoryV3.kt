/*
 * Models category-tree entries as a sealed hierarchy of six variants, each carrying a string type
 * tag that defaults to its own companion's TYPE constant. Item and SubCategorySelector hold
 * children of the same base type, so entries can nest to any depth. The whole hierarchy is encoded
 * and decoded through PLSSerializer, while each variant also has its own generated serializer.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplinkSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PLSSerializer::class)
sealed class AppHpCategoryV3 {
    /**
     * Nullable at the base so SubCategorySelector and SeeAllSelector can leave it null; Category,
     * Plp, Item and SeeAll narrow it to a non-null String.
     */
    abstract val id: String?
    abstract val type: String

    @Serializable
    data class Category(
        override val id: String,
        override val type: String = TYPE,
        val title: String,
        val imageUrl: String?,
        val categoryId: String,
        val isHubPage: Boolean
    ) : AppHpCategoryV3() {
        companion object {
            const val TYPE = "Category"
        }
    }

    @Serializable
    data class Plp(
        override val id: String,
        override val type: String = TYPE,
        val title: String,
        val context: String?,
        val imageUrl: String?,
        val categoryId: String,
        val isHubPage: Boolean
    ) : AppHpCategoryV3() {
        companion object {
            const val TYPE = "PLP"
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
        @Serializable(with = AppHpDeeplinkSerializer::class)
        val deeplink: AppHpDeeplink?,
        val backgroundColor: String? = null,
        val children: List<AppHpCategoryV3>?,
        val catalogType: String?
    ) : AppHpCategoryV3() {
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
        @Serializable(with = AppHpDeeplinkSerializer::class)
        val deeplink: AppHpDeeplink?,
        val backgroundColor: String? = null,
        val children: List<AppHpCategoryV3>?,
        val selector: String?,
        val catalogType: String?
    ) : AppHpCategoryV3() {
        companion object {
            const val TYPE = "SubCategorySelector"
        }
    }

    @Serializable
    data class SeeAll(
        override val id: String,
        override val type: String = TYPE,
        val backgroundColor: String? = null
    ) : AppHpCategoryV3() {
        companion object {
            const val TYPE = "SeeAll"
        }
    }

    @Serializable
    data class SeeAllSelector(
        override val id: String? = null,
        override val type: String = TYPE,
        val backgroundColor: String? = null,
        val selector: String,
    ) : AppHpCategoryV3() {
        companion object {
            const val TYPE = "SeeAllSelector"
        }
    }
}
