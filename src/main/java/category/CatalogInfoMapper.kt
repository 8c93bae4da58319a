/*
 * Turns catalog data into one entry per category, in ascending sortOrder, each pairing a chip
 * state with the catalog's offers filed under that category.
 */
package category

import com.tortevio.catalog.detail.product.detail.CatalogProductBinding
import com.tortevio.catalog.model.Category
import com.tortevio.catalog.model.toOperationOffer
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogInfo

class CatalogCategory(
    val featureStates: FeatureStates,
    val products: List<CatalogProductBinding>
)

object CatalogInfoMapper {

    // Categories in sort order, each with the offers filed under it; categoryId marks the expanded one.
    fun map(catalogInfo: AppCatalogInfo, catalogId: String, categoryId: Int): List<CatalogCategory> =
        catalogInfo.categories.sortedBy { it.sortOrder }.map { category ->
            val id = category.id.toInt()
            // Example: categories with sortOrder 2 and id 7, and sortOrder 1 and id 3, categoryId
            // 7, offer A in {3, 7}, offer B with null categories: the result is [id 3 collapsed
            // with A, id 7 expanded with A]; B appears nowhere, and a categoryId matching no
            // category leaves all collapsed.
            CatalogCategory(
                featureStates = FeatureStates(Category(id, category.sortOrder, category.title), id == categoryId),
                products = catalogInfo.offers
                    .filter { it.categories?.contains(id) == true }
                    .map { CatalogProductBinding(catalogId, it.toOperationOffer()) }
            )
        }
}
