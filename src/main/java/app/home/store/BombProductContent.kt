/*
 * Text and link for a product: the explanation offer and flap may be null.
 */
package app.home.store

data class BombProductContent(
    val introduction: String,
    val main: String,
    val explanationOffer: String?,
    val productUrl: String,
    val flap: String?,
)
