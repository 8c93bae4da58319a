package app.plp.hilt

/**
 * A filter currently applied to a product list, shown as a removable chip: kind is the id of the
 * filter group it belongs to.
 */
data class ActiveFilter(
    val id: String,
    val kind: String,
    val label: String,
)
