/*
 * Holds a product's rating figures: a total, an average and a counter.
 */
package app.offer

data class ProductRatingState(
    val total: Int,
    val avg: Float,
    val counter: Int
)
