/*
 * Sends analytics events for shopping-list row actions instead of changing any data. All of its
 * events share the INSTORE, INSTORE_SHOPPING_LISTS and ecommerce_instore fields.
 */
package app.listitem

import app.analytics2.AnalyticsManager
import memo.MemoItemBinding

class ShoppingListItemTracker(
  private val analyticsManager: AnalyticsManager,
  private val itemBinding: MemoItemBinding
) : ItemActionListener {
  override fun onQuantityChanged(quantity: Long) = onRemoveFromList()

  override fun onCheckboxChanged(isSelected: Boolean) {
    // The label joins the item name and the state, so an item named Milk that is checked is sent
    // as Milk_full.
    val action = if (isSelected) "full" else "empty"
    analyticsManager.trackEventFields(
      "INSTORE",
      "INSTORE_SHOPPING_LISTS",
      "ecommerce_instore",
      "checkbox",
      "${itemBinding.name}_$action"
    )
  }

  override fun onRemoveFromList() = analyticsManager.trackEventFields(
    "INSTORE",
    "INSTORE_SHOPPING_LISTS",
    "ecommerce_instore",
    "removefromlist",
    itemBinding.name
  )

  override fun onAddToList(quantity: Long) = analyticsManager.trackEventFields(
    "INSTORE",
    "INSTORE_SHOPPING_LISTS",
    "ecommerce_instore",
    "addtolist",
    itemBinding.name
  )
}
