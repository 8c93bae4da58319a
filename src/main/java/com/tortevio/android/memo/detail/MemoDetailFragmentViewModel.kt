/*
 * Loads one memo's items from the repository, wraps each in a binding with an analytics tracker
 * and a listener, and publishes them sorted, with a header, through itemsState. The memo id comes
 * from the saved-state PARAMETER entry, so construction throws without it. Every repository change
 * reloads, and the selection callback re-sorts the cached bindings. Adding an item publishes
 * Loading, then Success, on addItemEvent.
 */
package com.tortevio.android.memo.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.event.Event
import app.listitem.MemoItemListener
import app.listitem.ShoppingListItemTracker
import app.memo.MemoRepository
import com.tortevio.android.memo.add.model.Memo
import com.tortevio.android.memo.add.model.MemoItem
import com.tortevio.core.route.activity.MemoDetailRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.kotlin.addTo
import localconfig.LocalizedConfig
import memo.ItemBindingType
import memo.MemoItemBinding
import resources.Strings
import resource.Resource
import java.lang.ref.WeakReference
import java.util.Comparator
import javax.inject.Inject

class MemoDetailFragmentViewModel @Inject constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val memoRepository: MemoRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    /**
     * Bindings from the last successful load, without the header row; sortAndInsertHeader reorders
     * this list without another load.
     */
    private var items: List<MemoItemBinding>? = null

    /**
     * Held weakly so the ViewModel does not keep the context alive; every get() may return null.
     */
    private val contextRef = WeakReference(context)
    private val routeParameter: MemoDetailRouteParameter =
        savedStateHandle.get("PARAMETER")
            ?: throw IllegalArgumentException("Invalid Parameter")
    private val memoId: String = routeParameter.memoId
    private val memoName: String? = routeParameter.memoName

    private val _itemsState = MutableLiveData<Resource<List<MemoItemBinding>>>()
    val itemsState: LiveData<Resource<List<MemoItemBinding>>>
        get() = _itemsState

    private val _addItemEvent = MutableLiveData<Event<Resource<MemoItemBinding>>>()
    val addItemEvent: LiveData<Event<Resource<MemoItemBinding>>>
        get() = _addItemEvent

    init {
        // Disposed with compositeDisposable; each emitted change reloads the whole memo.
        memoRepository.getChanges().subscribe { load() }
            .addTo(compositeDisposable)

        load()
    }

    fun addMemoItem(name: String) {
        _addItemEvent.setValue(Event(Resource.Loading()))

        // The repository call runs on the calling thread, and the returned item's id and name feed
        // the success binding.
        val item = memoRepository.addMemoItem(memoId, MemoItem(name = name))

        _addItemEvent.setValue(
            Event(
                Resource.Success(
                    MemoItemBinding(
                        context = contextRef.get(),
                        id = item.id,
                        name = item.name
                    )
                )
            )
        )
    }

    fun onShoppingListsClicked() {
        analyticsManager.trackEventFields(
            "INSTORE",
            "INSTORE_SHOPPING_LISTS",
            "customer_instore",
            "myproducts",
            "mylists_startscan"
        )
    }

    private fun load() {
        _itemsState.setValue(Resource.Loading())

        val items = memoRepository.getMemo(memoId)?.items
        // A missing memo and a memo with no items both publish Failure, and the cached items keep
        // their previous value.
        if (items.isNullOrEmpty()) {
            _itemsState.setValue(Resource.Failure(LocalizedConfig(contextRef.get())))
            return
        }

        this.items = items.map {
            MemoItemBinding(
                context = contextRef.get(),
                id = it.id,
                name = it.name,
                isSelected = it.isSelected,
                quantity = it.quantity
            ).apply {
                val tracker = ShoppingListItemTracker(analyticsManager, this)
                val listener = MemoItemListener(memoRepository, memoId, this).apply {
                    // The callback reruns the sort, so the published order follows the current
                    // isSelected flags.
                    setSelectionCallback { sortAndInsertHeader() }
                }
                listeners.add(tracker)
                listeners.add(listener)
            }
        }
        sortAndInsertHeader()
    }

    // Unselected items first, then a header in front of the first selected item
    private fun sortAndInsertHeader() {
        items = items?.sortedWith(ItemSelectionComparator())

        // Example: after sorting, selection flags [false, false, true] give index 2, so the header
        // goes at 2 and four rows are published; with nothing selected indexOfFirst gives -1 and
        // no header is added.
        val headerDisplayIndex = items?.indexOfFirst { it.isSelected }
        val itemsWithHeader = items?.toMutableList()

        if (headerDisplayIndex != null && headerDisplayIndex >= 0) {
            itemsWithHeader?.add(
                headerDisplayIndex,
                MemoItemBinding(
                    context = null,
                    id = null,
                    name = contextRef.get()?.getString(Strings.selectedHeader),
                    isSelected = true,
                    itemBindingType = ItemBindingType.HEADER
                )
            )
        }

        // Nothing is published while items is null, that is, before any successful load.
        itemsWithHeader?.let { _itemsState.setValue(Resource.Success(it)) }
    }

    /**
     * compareValues orders false before true, and sortedWith is stable, so each group keeps its
     * earlier order.
     */
    class ItemSelectionComparator : Comparator<MemoItemBinding> {
        override fun compare(o1: MemoItemBinding, o2: MemoItemBinding): Int {
            return compareValues(o1.isSelected, o2.isSelected)
        }
    }

    override fun onTrackPage() {
        analyticsManager.trackPageWithParams(
            "INSTORE",
            "INSTORE_SHOPPING_LIST_DETAIL"
        )
    }
}
