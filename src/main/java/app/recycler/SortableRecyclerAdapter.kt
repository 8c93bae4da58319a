/*
 * Holds a mutable item list, can sort it, and hands holder creation and binding to factories keyed
 * by view type. The constructor's default holder class is registered under view type 0. View types
 * are resolved once per position and cached in a sparse array, which sort and update clear so that
 * moved items are resolved again. Every view type that reaches onCreateViewHolder needs a
 * registered factory.
 */
package app.recycler

import android.util.Log
import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

@Deprecated("remove soon :-)")
open class SortableRecyclerAdapter<T>(
    private var items: MutableList<T> = ArrayList<T>(),
    defaultViewHolder: Class<out ItemViewHolder<*>>? = null,
    listener: FeatureStates? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ViewHolderFactory<T> {
        fun bind(holder: RecyclerView.ViewHolder, viewModel: T?, position: Int)
        fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    }

    private var comparator: Comparator<T>? = null
    private val viewTypes = SparseIntArray()
    /**
     * Looked up by view type in both onCreateViewHolder and onBindViewHolder.
     */
    private val holderFactories = HashMap<Int, ViewHolderFactory<T>>()

    init {
        if (defaultViewHolder != null) {
            // Key 0 matches the default value of super.getItemViewType, so plain items use this
            // class.
            holderFactories[0] = ClassViewHolderFactory(0, Pair(defaultViewHolder, listener))
        }
    }

    companion object {
        private class ClassViewHolderFactory<T>(
            private val viewType: Int,
            private val classType: Pair<Class<out BaseRecyclerViewHolder>, FeatureStates?>
        ) : ViewHolderFactory<T> {

            private fun <CAST> T.castModel(): CAST = this as CAST

            override fun bind(holder: RecyclerView.ViewHolder, viewModel: T?, position: Int) {
                when(holder) {
                    is ModelViewHolder<*> -> {
                        // A model holder ignores the model and only renders again.
                        holder.refresh()
                    }
                    is ItemViewHolder<*> -> {
                        // An AdapterItem is unwrapped to its payload, any other non-null model is
                        // passed through as is, and a null model throws with its position.
                        val item: Any? = if (viewModel is AdapterItem) viewModel.getItem<Any?>() else (viewModel
                            ?: throw IllegalArgumentException("at position : $position,  viewModel must not be null.")).castModel<Any?>()
                        (holder as ItemViewHolder<Any?>).bind(item)
                    }
                    else -> {
                        Log.e("RecyclerAdapter", "#bindView ERREUR")
                    }
                }
            }

            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                // The holder class needs a public constructor that takes a ViewGroup, or
                // reflection throws. The new holder then gets the listener and this factory's view
                // type, which triggers its onBound.
                return classType.first.getConstructor(ViewGroup::class.java)
                    .newInstance(parent)
                    .also {
                        (it as BaseRecyclerViewHolder).setListener(classType.second, viewType)
                    }
            }
        }

    }

    fun sort(predicate: Comparator<T>? = null) {
        @Suppress("NAME_SHADOWING")
        val predicate = predicate ?: comparator ?: return
        Collections.sort(items, predicate)
        // Sorting moves items between positions, so cached view types are dropped; sort itself
        // does not notify observers, but update does.
        viewTypes.clear()
    }

    open fun update(items: List<T>, sorting: Boolean = true) {
        // The input is copied, so sorting never reorders the caller's list.
        this.items = items.toMutableList()
        viewTypes.clear()
        if (sorting) {
            this.sort()
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int) : T? {
        // Positions outside the list give null.
        if (position < 0 || position >= items.size) {
            return null
        }
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // view types are cached per position once resolved
        val viewType = if(viewTypes.indexOfKey(position) > -1) viewTypes[position] else {
            if (item is AdapterItem) {
                // Takes the larger of the default 0 and the item's viewType, so a null or negative
                // viewType gives 0. Example: viewType 3 gives max(0, 3) = 3.
                Math.max(super.getItemViewType(position), item.viewType ?: -1)
            } else {
                super.getItemViewType(position)
            }
        }
        viewTypes.put(position, viewType)
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item still reaches the factory, and binding it to an item holder throws.
        getItem(position).let {
            try {
                // When no factory exists for the type, nothing is bound.
                holderFactories[getItemViewType(position)]?.bind(holder, it, position)
            } catch (ex: Exception) {
                throw Exception(ex)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws if no factory is registered for this view type.
        return holderFactories[viewType]!!.createViewHolder(parent)
    }

}
