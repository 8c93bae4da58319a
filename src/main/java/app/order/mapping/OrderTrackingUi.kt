/*
 * Tracking URLs and references as two separate lists; nothing ties their sizes together.
 */
package app.order.mapping

data class OrderTrackingUi(
    val trackingUrl: List<String>,
    val trackingReference: List<String>
)
