/*
 * Loads every memo from the repository, turns each into a MemoBinding flagged with whether it
 * already holds the product named in the required dialog args, and publishes the list through
 * memoState. The repository's change stream re-runs the same load, so edits made elsewhere refresh
 * the list. The user toggles memos against the cached bindings. Saving appends a new one-unit item
 * for the product to each selected memo, writes it through the repository and reports the selected
 * names through wishlistState.
 */
package com.tortevio.android.memo.add.product

import javax.inject.Inject

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.tortevio.android.memo.add.model.Memo
import memo.MemoBinding
import com.tortevio.android.memo.add.model.MemoItem
import memo.MemoItemBinding
import com.tortevio.android.wishlist.add.product.data.WishlistUpdated
import com.tortevio.core.route.dialog.AddProductToMemoBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import app.event.Event
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import java.util.UUID
import app.memo.MemoRepository
import resource.Resource
import ui.error.retry.ContextRetryState

class AddProductToMemoViewModel @Inject constructor(
    _context: Context,
    savedStateHandle: SavedStateHandle,
    private val memoRepository: MemoRepository
) : BaseViewModel() {

    private val contextRef = WeakReference(_context)
    /**
     * A missing "PARAMETER" entry makes construction fail with IllegalArgumentException.
     */
    private val args: AddProductToMemoBottomSheetDialogArgs =
        savedStateHandle.get<AddProductToMemoBottomSheetDialogArgs>("PARAMETER")
            ?: throw IllegalArgumentException("Parameter is Mandatory")
    /**
     * Used only for loading and retry, since saveProductToSelectedMemos takes its own name
     * argument.
     */
    private val productName: String = args.productName

    // LiveData for tracking memo data and wishlist state
    private val _memoState = MutableLiveData<Resource<List<MemoBinding>>>()
    val memoState: LiveData<Resource<List<MemoBinding>>> get() = _memoState

    private val _wishlistState = MutableLiveData<Event<Resource<WishlistUpdated>>>()
    val wishlistState: LiveData<Event<Resource<WishlistUpdated>>> get() = _wishlistState

    // List to hold memo bindings, supports state updates
    private var memoBindings: List<MemoBinding> = emptyList()

    /**
     * The subscription is added to compositeDisposable, and each emission replaces the cached
     * bindings with fresh ones built from stored data.
     */
    init {
        // Listen for changes in memo data
        memoRepository.getChanges().subscribe {
            loadMemos(productName)
        }.addTo(compositeDisposable)

        // Load memos initially
        loadMemos(productName)
    }

    private fun loadMemos(productName: String) {
        _memoState.value = Resource.Loading()

        // An empty list becomes null here, so having zero memos is reported as Failure with a
        // retry rather than as an empty Success.
        val memos = memoRepository.getAllMemos().takeIf { it.isNotEmpty() }
        if (memos != null) {
            // Map memos to bindings
            val mappedMemos = memos.map { memo ->
                val isProductInList =
                    memo.items?.any { it.name == productName } ?: false // Check if product exists
                MemoBinding(
                    memo.id,
                    memo.name,
                    memo.items?.map { item ->
                        MemoItemBinding(
                            context = contextRef.get(),
                            id = item.id,
                            name = item.name,
                            isSelected = item.isSelected,
                            quantity = item.quantity
                        )
                    },
                    isProductInList
                )
            }
            publishMemos(mappedMemos) // Publish memo list
        } else {
            // Retry re-runs the whole load with the same product name, and the context read
            // through the weak reference may be null.
            val retryState = ContextRetryState(context = contextRef.get()) { loadMemos(productName) }
            _memoState.value = Resource.Failure(retryState)
        }
    }

    // Publish memo list to the memoState
    private fun publishMemos(memos: List<MemoBinding>) {
        _memoState.value = Resource.Success(memos)
        // toggleMemoSelection and saveProductToSelectedMemos work on this cache, not on the
        // LiveData value.
        memoBindings = memos // Cache current memo bindings
    }

    fun toggleMemoSelection(wishlistItem: MemoBinding) {
        // Update memo selection state
        memoBindings = memoBindings.map {
            // Flips the flag on the cached object itself, matched by id, so the same instances are
            // re-published; a null id matches every binding whose id is also null.
            if (it.id == wishlistItem.id) it.isSelected = !it.isSelected
            it
        }
        publishMemos(memoBindings) // Reflect updated selection state
    }

    // Save the selected product to chosen memos
    fun saveProductToSelectedMemos(productName: String) {
        // Nothing in this method sets memoState again, so it stays Loading until loadMemos runs,
        // for example after a repository change emission.
        _memoState.value = Resource.Loading()
        val updatedMemos = memoBindings.mapNotNull { memo ->
            if (memo.isSelected) {
                // A selected memo with a null id is not saved but is still returned below, so its
                // name still appears in the reported list.
                memo.id?.let { memoId ->
                    // Add product to the selected memo
                    val items = (memo.items?.toMutableList()
                        ?: mutableListOf()).apply {
                        // Always added as a new item with a fresh random id and quantity 1, even
                        // when the memo already has an item of that name. When items are converted
                        // for saving, a null quantity value falls back to 1.
                        add(
                            MemoItemBinding(
                                context = contextRef.get(),
                                id = UUID.randomUUID().toString(),
                                name = productName,
                                quantity = 1L
                            )
                        )
                    }

                    // Save updated memo
                    memoRepository.updateMemo(
                        Memo(
                            id = memoId,
                            name = memo.name,
                            items = items.map { item ->
                                MemoItem(
                                    id = item.id,
                                    name = item.name,
                                    isSelected = item.isSelected,
                                    quantity = item.quantityData.value ?: 1L
                                )
                            }
                        )
                    )
                }
                memo
            } else {
                null
            }
        }

        // Publish success state
        val updatedMemosNames = updatedMemos
            .filter { it.isSelected }
            .map { it.name.orEmpty() }

        // Carries the names of all selected memos, a null name becoming an empty string; with
        // nothing selected the list is empty.
        _wishlistState.value = Event(
            Resource.Success(
                WishlistUpdated(
                    wishlistName = updatedMemosNames
                )
            )
        )
    }

    override fun onTrackPage() {
    }
}
