package app.cart.zendevan.data

/**
 * Whether the zendevan add-product sheet may be shown: SHOW, HIDE for now, or NEVER again.
 */
enum class ShowZendevan {
    SHOW, HIDE, NEVER
}
