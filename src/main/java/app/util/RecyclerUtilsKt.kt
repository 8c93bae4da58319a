/*
 * Reports items as they become completely visible in a RecyclerView that uses a
 * LinearLayoutManager. A per-position status list, sized to items when the listener is registered,
 * moves each fully visible index from NOT_VIEW to ON_VIEW on one scroll callback and to
 * ALREADY_VIEW on the next. Any index outside the visible range is reset to NOT_VIEW. Items still
 * in ON_VIEW are passed to method, in list order, so an item is reported once each time it enters
 * the visible range.
 */
package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [method] with the items that have just become completely visible while scrolling.
 */
fun <T : Any> RecyclerView.trackVisibleItems(items: List<T>, method: (List<T>) -> Unit) { // ktlint-disable fun-size, function-return-type
    // Any other layout manager makes the function return without registering a listener.
    val llm: LinearLayoutManager = (layoutManager as? LinearLayoutManager) ?: return

    val itemList = ArrayList<ItemStatus>(items.size)
    for (i in items.indices) {
        itemList.add(ItemStatus(i, ViewStatus.NOT_VIEW))
    }

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val firstVisiblePosition: Int = llm.findFirstCompletelyVisibleItemPosition()
            val lastVisiblePosition: Int = llm.findLastCompletelyVisibleItemPosition()

            // No item is completely visible when the positions are NO_POSITION
            if (firstVisiblePosition != RecyclerView.NO_POSITION && firstVisiblePosition <= lastVisiblePosition) {
                // Visible adapter positions index directly into itemList, so they must be below
                // items.size.
                for (index in firstVisiblePosition..lastVisiblePosition) {
                    itemList[index].visibilityStatus = when (itemList[index].visibilityStatus) {
                        ViewStatus.ON_VIEW -> ViewStatus.ALREADY_VIEW
                        ViewStatus.ALREADY_VIEW -> ViewStatus.ALREADY_VIEW
                        ViewStatus.NOT_VIEW -> ViewStatus.ON_VIEW
                    }
                }
            }

            // When nothing is fully visible, both positions are NO_POSITION (-1), so every index
            // exceeds the last position and is reset.
            itemList.forEachIndexed { index, itemStatus ->
                if (index < firstVisiblePosition || index > lastVisiblePosition) {
                    itemStatus.visibilityStatus = ViewStatus.NOT_VIEW
                }
            }

            val itemsOnView: List<ItemStatus> = itemList.filter { observable ->
                observable.visibilityStatus == ViewStatus.ON_VIEW
            }

            if (itemsOnView.isNotEmpty()) {
                val onView = ArrayList<T>()
                items.forEachIndexed { index, t ->
                    itemsOnView.any { it.position == index }.let {
                        if (it) onView.add(t)
                    }
                }

                method.invoke(onView)
            }
        }
    })
}
