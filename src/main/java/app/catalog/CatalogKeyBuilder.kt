package app.catalog

/**
 * Individual key used to load a catalog item (product list or grid)
 * The key always starts with the corresponding product list/grid id
 */
object CatalogKeyBuilder {
  /**
   * Position 0 gives "grid" and any other position gives "list". For example, ("c1", 0) gives
   * "c1'_'grid".
   */
  fun buildCatalogKey(catalogId: String, position: Int): String {
    val catalogType = if (position == 0) "grid" else "list"
    return catalogId + "'_'" + catalogType
  }

  fun buildPageKey(catalogId: String, pageNumber: String): String {
    return catalogId + "'_'" + pageNumber
  }

}
