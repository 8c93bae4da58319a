package memo

/**
 * Marks whether an entry is a regular item or a header.
 */
internal enum class ItemBindingType {
    ITEM,
    HEADER
}
