/*
 * bind stores the item and then calls render, which reads it through getItem; calling getItem
 * before any bind throws.
 */
package app.recycler

import android.view.View

@Suppress("PropertyName", "unused")
abstract class ItemViewHolder<T>(v: View) : BaseRecyclerViewHolder(v) {

    private var item: T? = null
    private var bound: Boolean = false

    fun bind(item: T) {
        this.item = item
        bound = false
        render()
        bound = true
    }

    protected fun getItem(): T {
        return item!!
    }
}
