/*
 * Creates or renames a memo from the add-list-to-memo bottom sheet and publishes the stored memo
 * as a LiveData event. upsertMemo searches all memos for the given id: it inserts a new memo when
 * none matches and updates the name otherwise. The dialog arguments are read from the
 * SavedStateHandle when the view model is built, and onTrackPage sends a fixed analytics event.
 */
package com.tortevio.android.memo.add.list

import javax.inject.Inject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.analytics2.AnalyticsManager
import app.event.Event
import app.memo.MemoRepository

import com.tortevio.android.memo.add.model.Memo
import com.tortevio.core.route.dialog.AddListToMemoBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel

class AddListToMemoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val memoRepository: MemoRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Construction throws IllegalArgumentException when the saved state has nothing under
     * PARAMETER.
     */
    private val dialogArgs = savedStateHandle.get<AddListToMemoBottomSheetDialogArgs>("PARAMETER")
        ?: throw IllegalArgumentException("Pass `AddListToMemoBottomSheetDialogParameter` with `PARAMETER` in arguments")

    /**
     * Inside upsertMemo, the parameters with the same names shadow these two properties.
     */
    private val wishlistId: String? by lazy {
        dialogArgs.wishlistId
    }

    private val wishlistName: String? by lazy {
        dialogArgs.wishlistName
    }

    private val memoResult = MutableLiveData<Event<Memo>>()

    fun upsertMemo(wishlistId: String?, wishlistName: String?) {
        // A null or blank name writes nothing and posts no event.
        if (wishlistName != null && wishlistName.isNotBlank()) {
            var memo = memoRepository.getAllMemos().firstOrNull { it.id == wishlistId }
            if (memo == null) {
                memo = Memo(name = wishlistName)
                // The result of insertMemo replaces the local instance, so the event carries what
                // the repository returned.
                memo = memoRepository.insertMemo(memo)
            } else {
                memo = memo.copy(name = wishlistName)
                memoRepository.updateMemo(memo)
            }
            // After an update this posts the memo with the new name.
            memoResult.value =
                Event(memo)
        }
    }

    /**
     * Adds fixed category, section and action strings after the base class's page tracking.
     */
    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackEventFields(
            "INSTORE",
            "INSTORE_SHOPPING_LISTS",
            "customer_instore",
            "myproducts",
            "mylists_startcreate"
        )
    }

    /**
     * Returns the mutable LiveData itself, so callers can also set its value.
     */
    fun getMemoResult(): MutableLiveData<Event<Memo>> {
        return memoResult
    }
}
