/*
 * Callbacks that one list row raises for quantity, checkbox, removal and addition events.
 */
package app.listitem

interface ItemActionListener {
  fun onQuantityChanged(quantity: Long)
  fun onCheckboxChanged(isSelected: Boolean)
  fun onRemoveFromList()
  fun onAddToList(quantity: Long)
}
