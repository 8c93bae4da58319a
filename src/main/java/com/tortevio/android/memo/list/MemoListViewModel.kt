/*
 * Loads all memos from the repository, maps them into MemoBinding lists and publishes them through
 * LiveData as Loading, Success or Failure. The init block loads once and reruns load on every
 * repository change notification. loadWishlist deletes one memo before reading the list again, and
 * also publishes the remaining memos paired with a caller-supplied count. A null or empty
 * repository result becomes a Failure that carries a retry action. Each successful load sends an
 * analytics event.
 */
package com.tortevio.android.memo.list

import app.analytics2.AnalyticsManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import memo.MemoBinding
import memo.MemoItemBinding
import app.memo.MemoRepository
import resource.Resource
import javax.inject.Inject

class MemoListViewModel @Inject constructor(
    _context: Context,
    private val memoRepository: MemoRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * Held weakly, so get() can return null; that null is passed on to MemoErrorState and
     * MemoItemBinding.
     */
    private val contextRef = WeakReference(_context)
    /**
     * Backs memos. Each load sets it to Loading, then to Success or Failure.
     */
    private val memosState = MutableLiveData<Resource<List<MemoBinding>>>()
    /**
     * Set only by loadWishlist, and only on success, to the remaining memos paired with the count
     * passed in.
     */
    private val memoCountState = MutableLiveData<Resource<Pair<List<MemoBinding>, Int>>>()

    init {
        // Every change notification reruns load(). The subscription is added to
        // compositeDisposable from BaseViewModel.
        memoRepository.getChanges().subscribe {
            load()
        }.addTo(compositeDisposable)
        // Initial load, so the list has data before any change is emitted.
        load()
    }

    // Deletes the given memo, then publishes the remaining ones
    fun loadWishlist(idWishlist : String, count : Int) {
        memosState.value = Resource.Loading()
        memoRepository.deleteMemo(idWishlist)

        val memos = memoRepository.getAllMemos()
        // Deleting the last memo lands here. An empty list is reported as Failure rather than an
        // empty Success, and its retry repeats the whole call, delete included.
        if (memos.isNullOrEmpty()) {
            memosState.value = Resource.Failure(MemoErrorState(contextRef.get()) { loadWishlist(idWishlist , count) })
        } else {
            // Same mapping as in load(). A memo with null items keeps null items, and each item
            // gets the current context, which may be null.
            val memosList = memos.map { memo ->
                MemoBinding(
                    id = memo.id,
                    name = memo.name,
                    items = memo.items?.map { memoItem ->
                        MemoItemBinding(
                            context = contextRef.get(),
                            id = memoItem.id,
                            name = memoItem.name,
                            isSelected = memoItem.isSelected,
                            quantity = memoItem.quantity
                        )
                    }
                )
            }
            memosState.value = Resource.Success(memosList)
            // Because this is set only here, observers of memoCount get nothing new when the list
            // becomes empty.
            memoCountState.value = Resource.Success(Pair(memosList, count))
            analyticsManager.trackEventFields(
                pageType = "INSTORE",
                pageSubType = "INSTORE_SHOPPING_LISTS",
                category = "customer_instore",
                action = "myproducts",
                label = "mylists_suppresslist"
            )
        }
    }

    /**
     * Read-only views of the two private states for observers.
     */
    val memoCount: LiveData<Resource<Pair<List<MemoBinding>, Int>>>
        get() = memoCountState

    val memos: LiveData<Resource<List<MemoBinding>>>
        get() = memosState

    private fun load() {
        memosState.value = Resource.Loading()
        // getAllMemos returns the list directly, so the Loading value set above is replaced later
        // in this same call.
        val memos = memoRepository.getAllMemos()
        if (memos.isNullOrEmpty()) {
            // The retry simply reruns load.
            memosState.value = Resource.Failure(MemoErrorState(contextRef.get()) { load()} )
        } else {
            val memosList = memos.map { memo ->
                MemoBinding(
                    id = memo.id,
                    name = memo.name,
                    items = memo.items?.map { memoItem ->
                        MemoItemBinding(
                            context = contextRef.get(),
                            id = memoItem.id,
                            name = memoItem.name,
                            isSelected = memoItem.isSelected,
                            quantity = memoItem.quantity
                        )
                    }
                )
            }
            memosState.value = Resource.Success(memosList)
            // value carries the memo count, for example three memos give "3".
            analyticsManager.trackEventFields(
                pageType = "INSTORE",
                pageSubType = "INSTORE_SHOPPING_LISTS",
                category = "customer_instore",
                action = "myproducts",
                label = "mylists_impression",
                value = memosList.size.toString()
            )
        }
    }

    /**
     * Page-level tracking with the same page type and subtype as the list events.
     */
    override fun onTrackPage() {
        analyticsManager.trackPageWithParams(
            pageType = "INSTORE",
            pageSubType = "INSTORE_SHOPPING_LISTS"
        )
    }
}
