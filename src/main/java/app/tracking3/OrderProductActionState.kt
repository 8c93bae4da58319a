/*
 * Carries the return and review click callbacks shared by every product card.
 */
package app.tracking3

class OrderProductActionState(
    val onReturnClick: (url: String?) -> Unit,
    val onReviewClick: (id: String, url: String) -> Unit,
)
