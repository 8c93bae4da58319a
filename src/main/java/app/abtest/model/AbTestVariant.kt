package app.abtest.model

/**
 * The variants of an A/B test.
 */
enum class AbTestVariant {
    A,
    B,
}
