/*
 * Backend stand-in (test scope): the catalogue of data/catalogue.json (sellers, category tree, products with
 * their variants and offers) and the search over it that the product-list, suggestion and scan services share.
 */
package backend

import kotlinx.serialization.Serializable
import java.text.Normalizer

@Serializable
class Seller(val id: String, val name: String, val marketplace: Boolean)

@Serializable
class Category(val id: String, val name: String, val parent: String? = null, val image: String)

@Serializable
class Variant(val id: String, val label: String, val price: Double)

@Serializable
class Offer(val seller: String, val price: Double, val stock: Int)

@Serializable
class Product(
    val id: String, val name: String, val brand: String, val category: String, val price: Double,
    val unitPrice: Double, val unit: String, val packaging: String, val ean: String, val description: String,
    val stock: Int, val keywords: List<String>, val labels: List<String>, val images: List<String>,
    val variants: List<Variant>, val offers: List<Offer>,
    /** The brand's rich content of the product page (HTML), when it has one. */
    val brandContent: String? = null,
) {
    val available: Boolean get() = stock > 0
}

@Serializable
private class CatalogueFile(val sellers: List<Seller>, val categories: List<Category>, val products: List<Product>)

class Catalogue(data: Data) {
    private val file = Backend.json.decodeFromJsonElement(CatalogueFile.serializer(), data.file("catalogue"))
    val sellers: List<Seller> = file.sellers
    val categories: List<Category> = file.categories
    val products: List<Product> = file.products

    fun product(id: String): Product = products.firstOrNull { it.id == id } ?: throw NotFound("No product $id")
    fun productByEan(ean: String): Product? = products.firstOrNull { it.ean == ean }
    fun category(id: String): Category = categories.firstOrNull { it.id == id } ?: throw NotFound("No category $id")
    fun seller(id: String): Seller = sellers.first { it.id == id }
    fun children(parent: String?): List<Category> = categories.filter { it.parent == parent }

    /** The category and all those below it. */
    fun subtree(id: String): Set<String> = setOf(id) + children(id).flatMap { subtree(it.id) }

    /** The products of a category and of the categories below it. */
    fun inCategory(id: String): List<Product> = subtree(category(id).id).let { ids -> products.filter { it.category in ids } }

    /**
     * The products that match every word of the query: a word matches a product when the product's name,
     * brand, keywords or category name holds it (accents and case aside).
     */
    fun search(query: String): List<Product> {
        val words = fold(query).split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return products.filter { p ->
            val text = fold(listOf(p.name, p.brand, category(p.category).name).plus(p.keywords).joinToString(" "))
            words.all { text.contains(it) }
        }
    }

    companion object {
        /** Lower case without accents. */
        fun fold(text: String): String =
            Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")
    }
}
