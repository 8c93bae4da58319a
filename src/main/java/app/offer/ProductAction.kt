/*
 * Sealed set of six singleton product actions, so a when over them needs no else branch.
 */
package app.offer

sealed class ProductAction {
    data object AddToCart : ProductAction()
    data object Disable : ProductAction()
    data object Hide : ProductAction()
    data object ShowPrice : ProductAction()
    data object OpenPririVan : ProductAction()
    data object OpenStoreLocator : ProductAction()
}
