/*
 * Base for horizontal list widgets. The layout inflated by createBinding supplies the title,
 * see-all and list views, which init finds by ID, and the list gets a layout manager and the
 * adapter from createAdapter. Item taps are mapped through the adapter to itemClicked. Callers
 * push data through submitItems, which refreshes the title and see-all state before updating the
 * adapter. This init runs before any subclass initializer, so createAdapter and
 * createLayoutManager run before subclass fields are set.
 */
package com.tortevio.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.CatalogListBinding
import app.ui.extensions.setVisible
import app.recycler.SortableRecyclerAdapter
import app.res.IdRes
import com.jakewharton.rxbinding4.view.clicks
import app.util.onItemClick

abstract class BaseCatalogWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingWidget<List<T>, ViewBinding>(context, attrs, defStyleAttr) {

    lateinit var titleView: TextView
    lateinit var seeAllView: TextView
    lateinit var recyclerView: RecyclerView
    /**
     * The click observable on seeAllView is created on the first read of seeAllClick.
     */
    private val seeAllClickLazy = lazy { seeAllView.clicks() }
    private val adapterLazy = lazy { createAdapter() }
    var itemClicked: ((T, Int) -> Unit)? = null

    val seeAllClick get() = seeAllClickLazy.value
    val adapter: SortableRecyclerAdapter<T> get() = adapterLazy.value
    /**
     * Subclasses override this so that submitItems attaches a PagerSnapHelper for page-by-page
     * snapping.
     */
    open val activePagerSnapHelper: Boolean = false

    init {
        titleView = findViewById(IdRes.widget_title)
        seeAllView = findViewById(IdRes.widget_see_all)
        recyclerView = findViewById(IdRes.widget_list)
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = adapter
        // A position with no item, where getItem returns null, is ignored and does not reach
        // itemClicked.
        recyclerView.onItemClick { position, _ ->
            adapter.getItem(position)?.let { item ->
                itemClicked?.invoke(item, position)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachRoot: Boolean
    ): ViewBinding {
        return CatalogListBinding.inflate(inflater, parent, attachRoot)
    }

    open fun submitItems(item: List<T>) {
        titleView.text = title
        seeAllView.setVisible(shouldShowSeeAll())

        if (activePagerSnapHelper) {
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        }

        adapter.update(item)
    }

    abstract fun setVisibleButtonAction(value: Boolean)

    abstract val title: CharSequence

    abstract fun shouldShowSeeAll(): Boolean

    protected abstract fun createAdapter(): SortableRecyclerAdapter<T>

    protected open fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}
