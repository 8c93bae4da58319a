/*
 * Holds the data for one product flap: label, text colour, optional description and link, and
 * position.
 */
package app.offer

data class ProductFlapState(
    val id: String,
    val label: String,
    val textColor: String,
    val description: String?,
    val url: String?,
    val position: Int
)
