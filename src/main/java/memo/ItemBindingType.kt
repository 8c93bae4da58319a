/*
 * Marks a MemoItemBinding as ITEM, which is its default, or as HEADER.
 */
package memo

enum class ItemBindingType {
    ITEM,
    HEADER
}
