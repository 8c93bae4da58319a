/*
 * Shows the user's memo lists in a RecyclerView and turns row actions into navigation, dialogs or
 * view-model calls. The view binding is inflated on first access and cached until the view
 * lifecycle is destroyed. The adapter's callbacks open the detail screen, the add/edit bottom
 * sheet or a delete confirmation. Two LiveData streams then drive the UI: memos replaces the whole
 * list and shows loading and error states, while memoCount applies a single-row removal or shows a
 * snackbar.
 */
package com.tortevio.android.memo.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.store.mode.wishlist.databinding.FragmentStoreModeWishlistBinding
import app.dialogs.WishlistCreationResult
import app.error4.ErrorSnackbar
import router.MemoDetailCallbacks
import app.memo.R
import resource.Resource
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions3.hideKeyboard
import app.util.buildDialogWithOptionalAction
import app.util.floatDpToPx
import app.util.runWhenResumed
import com.tortevio.core.route.activity.MemoDetailRouteParameter
import com.tortevio.core.route.dialog.AddListToMemoBottomSheetDialogArgs
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MemoListFragment : MemoListFragmentBase() {

    @Inject
    lateinit var router: MemoDetailCallbacks

    override val viewBinding: FragmentStoreModeWishlistBinding by object :
        ReadOnlyProperty<Fragment, FragmentStoreModeWishlistBinding> {
        // Cached binding; null before the first access and again after each view destroy.
        private var binding: FragmentStoreModeWishlistBinding? = null

        init {
            // Forget the binding once the view is destroyed, so the next view gets a fresh one
            viewLifecycleOwnerLiveData.observe(this@MemoListFragment) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // Returns the cached binding or inflates a new one with the fragment's layoutInflater and
        // caches it, so the first read after a destroy builds a fresh binding.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentStoreModeWishlistBinding {
            return binding ?: FragmentStoreModeWishlistBinding.inflate(layoutInflater).also { binding = it }
        }
    }

    override val viewModel by viewModels<MemoListViewModel>()

    /**
     * Built once with the fragment instance, so it outlives individual views and keeps its items
     * when onViewCreated reattaches it.
     */
    private val adapter = MemoListAdapter(
        onItemClick = { item ->
            val id = item.id
            if (id != null) {
                // Rows without an id are ignored on click; only items with an id open the detail
                // route.
                router.createMemoDetailRoute(this)
                    .launch(MemoDetailRouteParameter(id, item.name))
            }
        },
        onItemClickEdit = { storeModeWishlistBinding ->
            showAddListDialog(storeModeWishlistBinding.id, storeModeWishlistBinding.name)
        },
        onItemClickDelete = { model, indexNumber ->
            context?.let { context ->
                context.buildDialogWithOptionalAction(
                    title = getString(R.string.memo_delete_title),
                    message = getString(
                        R.string.memo_delete_message,
                        model.name
                    ),
                    positiveButtonLabel = getString(R.string.memo_delete_confirm),
                    action = {
                        model.id?.let {
                            // Runs only from the dialog's positive button and only for items with
                            // an id; the row's index is passed along with the id.
                            viewModel.loadWishlist(it, indexNumber)
                        }
                    }
                )?.show()
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addSpacingDecoration(floatDpToPx(8f))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only a user drag hides the keyboard; settling or programmatic scrolls do
                    // not.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        activity?.hideKeyboard()
                    }
                }
            })
            // The qualifier is needed because inside with(recyclerView) a bare adapter would refer
            // to the RecyclerView's own property.
            adapter = this@MemoListFragment.adapter
        }

        viewModel.memos.observe(viewLifecycleOwner) { resource ->
            viewBinding.setError(null)
            viewBinding.setLoading(resource is Resource.Loading)
            when (resource) {
                is Resource.Success -> {
                    adapter.items = resource.data
                    // The whole list is replaced, so every row is rebound.
                    adapter.notifyDataSetChanged()
                }
                is Resource.Failure -> {
                    viewBinding.setError(resource.error)
                    if (resource.error is MemoErrorState) {
                        // For this error type, retry opens the dialog with no id or name, which is
                        // create mode.
                        resource.error.retryAction = {
                            showAddListDialog()
                        }
                    }
                }
                else -> {}
            }
        }

        // This stream does not clear the error state; its Success carries the new list and the
        // removed row's index.
        viewModel.memoCount.observe(viewLifecycleOwner) { resource ->
                viewBinding.setLoading(resource is Resource.Loading)
                when (resource) {
                    is Resource.Success -> {
                        adapter.items = resource.data.first
                        // For example, deleting the row at index 1 from three rows yields a
                        // two-item list and animates removal of position 1.
                        adapter.notifyItemRemoved(resource.data.second)
                    }
                    is Resource.Failure -> {
                        // Errors of any other type show nothing.
                        if(resource.error is ErrorSnackbar){
                            val error = resource.error as ErrorSnackbar
                            val snackbar = Snackbar.make(
                                viewBinding.root,
                                error.snackBarTitle,
                                Snackbar.LENGTH_LONG
                            )
                            snackbar.show()
                        }
                    }
                    else -> {}
                }
        }
    }

    /**
     * Null arguments mean create mode; passing an id and name opens the sheet to edit that list.
     */
    private fun showAddListDialog(idWishlist: String? = null, name: String? = null) {
        router.createAddListToMemoFragmentRoute(this) { result ->
            if (result is WishlistCreationResult.Success && idWishlist == null) {
                runWhenResumed {
                    router.createMemoDetailRoute(this)
                        .launch(MemoDetailRouteParameter(result.wishlistId, result.wishlistName))
                }
            }
        }.showDialog(AddListToMemoBottomSheetDialogArgs(idWishlist, name))
    }

}
