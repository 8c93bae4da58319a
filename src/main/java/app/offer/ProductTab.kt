/*
 * Lists the five product tabs: favorites, category, sales, shop and products.
 */
package app.offer

enum class ProductTab {
    FAVORITES, CATEGORY, SALES, SHOP, PRODUCTS
}
