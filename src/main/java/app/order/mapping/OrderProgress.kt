/*
 * Three-way progress status of an order: done, in progress or canceled.
 */
package app.order.mapping

enum class OrderProgress {
    DONE, IN_PROGESS, CANCELED
}
