/*
 * Exposes one memo as LiveData of Resource states, read from MemoRepository by the memoId in the
 * saved route parameter. Construction subscribes to repository changes, kept in
 * compositeDisposable, and then loads once, so each change notification re-reads the memo and
 * replaces the state. Deleting posts Loading before asking the repository to delete.
 */
package com.tortevio.android.memo.detail

import javax.inject.Inject

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.memo.MemoRepository
import com.tortevio.android.memo.add.model.Memo
import com.tortevio.core.route.activity.MemoDetailRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.kotlin.addTo
import localconfig.LocalizedConfig
import java.lang.ref.WeakReference
import resource.Resource

class MemoDetailActivityViewModel @Inject constructor(
    _context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val memoRepository: MemoRepository
) : BaseViewModel() {
    /**
     * Held weakly so the view model does not keep the Context alive; get() may return null once it
     * is collected.
     */
    private val contextRef = WeakReference(_context)
    private val memoId by lazy { this.parameter.memoId }
    private val memoName by lazy { this.parameter.memoName }

    private val memoStateMutable = MutableLiveData<Resource<Memo>>()
    private val memoState: LiveData<Resource<Memo>> = memoStateMutable

    /**
     * Evaluated on each access, and memoId resolves through it while init runs load(), so a
     * missing PARAMETER entry throws during construction.
     */
    private val parameter
        get() = savedStateHandle.get<MemoDetailRouteParameter>("PARAMETER")
            ?: throw IllegalArgumentException("Parameter is mandatory")

    init {
        // Reload the memo whenever the repository reports a change
        memoRepository.getChanges()
            .subscribe {
                load()
            }
            .addTo(compositeDisposable)
        load()
    }

    fun deleteMemo(idWishlist: String) {
        memoStateMutable.value = Resource.Loading()
        memoRepository.deleteMemo(idWishlist)
    }

    fun getMemoState(): LiveData<Resource<Memo>> = memoState

    /**
     * A null from getMemo becomes Failure, so an earlier Success is replaced rather than left
     * showing.
     */
    private fun load() {
        memoRepository.getMemo(memoId)
            ?.let {
            memoStateMutable.value = Resource.Success(it)
        } ?: run {
            memoStateMutable.value = Resource.Failure(LocalizedConfig(contextRef.get()))
        }
    }
}
