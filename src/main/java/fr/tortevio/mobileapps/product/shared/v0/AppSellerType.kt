/*
 * Lists the three seller categories an app can be tagged with.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class AppSellerType {
    GROCERY, ONLINE, STORE
}
