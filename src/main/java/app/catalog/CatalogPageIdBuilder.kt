/*
 * Builds a page id from its parts, e.g. ("c1", "3") gives "c1_page3".
 */
package app.catalog

object CatalogPageIdBuilder {
    fun buildPageId(catalogId: String, pageNumber: String): String {
        return catalogId + "_page" + pageNumber
    }
}
