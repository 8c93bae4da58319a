/*
 * Holds a memo's nullable id, name and items, plus a selection flag that counts toward equality.
 */
package memo

data class MemoBinding(
    val id: String?,
    val name: String?,
    val items: List<MemoItemBinding>?,
    var isSelected: Boolean = false
)
