/*
 * Shows the wishlists in a list and routes taps to the detail and edit destinations. A delete asks
 * for confirmation before it reaches the view model. Two LiveData streams drive the screen.
 * uiState carries the whole list or an error bound to the layout. uiEvent carries one-off results:
 * either a list paired with one changed row index, or an error shown as a snackbar. Each
 * navigation is tried only when the current destination declares the matching action.
 */
package com.tortevio.store.mode.wishlist.ui.screen

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.core.analytics.trackPage
import app.util.dpToPx
import com.tortevio.store.mode.wishlist.WishlistIds
import com.tortevio.store.mode.wishlist.WishlistLayoutIds
import com.tortevio.store.mode.wishlist.WishlistStrings
import com.tortevio.store.mode.wishlist.databinding.StoreModeWishlistFragmentBinding
import com.tortevio.store.mode.wishlist.ui.screen.data.WishlistItem
import com.tortevio.store.mode.wishlist.ui.screen.error.WishlistError
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.setItemSpacing
import com.tortevio.ui.data.UiState
import app.ui.extensions3.hideKeyboard
import com.tortevio.ui.extensions.showConfirmDialog
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel

class StoreModeWishlistFragment :
    BaseFragment<StoreModeWishlistFragmentBinding, StoreModeWishlistViewModel>(
        WishlistLayoutIds.fragment
    ) {

    private val viewModel: StoreModeWishlistViewModel by viewModel()
    override fun provideViewModel(): StoreModeWishlistViewModel = viewModel

    override fun initViews() {
        super.initViews()

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            setItemSpacing(dpToPx(8f))
            // Hiding the keyboard as soon as a drag starts keeps it from covering the list while
            // the user scrolls.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        activity?.hideKeyboard()
                    }
                }
            })
            // The adapter field is built when the fragment is constructed, so it already exists
            // here even though it is declared further down.
            adapter = wishlistAdapter
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        with(viewModel) {
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // so the binding is not touched after that.
            uiState.observe(viewLifecycleOwner, Observer { onUiStateChanged(it) })
            uiEvent.observe(viewLifecycleOwner, Observer { onUiEventChanged(it) })
        }
    }

    override fun trackScreen() {
        analyticsTracker.trackPage("INSTORE", "INSTORE_SHOPPING_LISTS")
    }

    /**
     * Both arguments default to null. A call without them puts no keys in the bundle, and a call
     * with an item passes its id and name.
     */
    private fun navigateToWishlistEdit(id: String? = null, name: String? = null) {
        // Only navigate when the current destination offers this action
        if (findNavController().currentDestination?.getAction(WishlistIds.wishlistEditDestination) != null) {
            val data = Bundle().apply {
                id?.let { putString("WISHLIST_ID", it) }
                name?.let { putString("WISHLIST_NAME", it) }
            }
            findNavController().navigate(WishlistIds.wishlistEditDestination, data)
        }
    }

    /**
     * The callbacks are, in order: open the detail screen, open the edit screen, and confirm
     * deletion. Only the last one also receives the row position. Items with a null id do nothing
     * when tapped for detail or confirmed for deletion.
     */
    private val wishlistAdapter =
        WishlistAdapter(
            { wishlistItem ->
                wishlistItem.id?.let { id ->
                    if (findNavController().currentDestination?.getAction(WishlistIds.wishlistDetailDestination) != null) {
                        val data = Bundle().apply {
                            putString("WISHLIST_ID", id)
                            putString("WISHLIST_NAME", wishlistItem.name)
                        }
                        findNavController().navigate(WishlistIds.wishlistDetailDestination, data)
                    }
                }
            },
            { wishlistItem -> navigateToWishlistEdit(wishlistItem.id, wishlistItem.name) }
        ) { wishlistItem, position ->
            val activity = context ?: return@WishlistAdapter
            // Without a context the delete callback returns early and no dialog appears.
            val title = getString(WishlistStrings.deleteDialogTitle)
            val message = getString(WishlistStrings.deleteDialogMessage, wishlistItem.name)
            val confirmText = getString(WishlistStrings.deleteDialogConfirm)
            // showConfirmDialog may return null, in which case nothing is shown. The row position
            // goes to deleteWishlist together with the id.
            activity.showConfirmDialog(title, message, confirmText) {
                wishlistItem.id?.let { viewModel.deleteWishlist(it, position) }
            }?.show()
        }

    private fun onUiStateChanged(uiState: UiState<*>) {
        // Clearing the error first means every state that is not an error hides a previous error.
        // idle is true only for IdleState.
        binding.error = null
        binding.idle = uiState is UiState.IdleState
        when (uiState) {
            is UiState.DismissResult -> {
                // The value is cast unchecked to a list of WishlistItem, and the whole list is
                // redrawn.
                wishlistAdapter.setItems(uiState.value as List<WishlistItem>)
                wishlistAdapter.notifyDataSetChanged()
            }
            is UiState.Error -> {
                binding.error = uiState.detail
                if (uiState.detail is WishlistError) {
                    // For a WishlistError, retry opens the edit screen with no id or name.
                    uiState.detail.retry {
                        navigateToWishlistEdit()
                    }
                }
            }
            else -> Unit
        }
    }

    private fun onUiEventChanged(uiEvent: UiState<*>) {
        binding.idle = uiEvent is UiState.IdleState
        when (uiEvent) {
            is UiState.DismissResult -> {
                // Expected as a pair of the updated list and a row index. For example, (items, 2)
                // replaces the items and then refreshes only row 2 instead of the whole list.
                val result = uiEvent.value as Pair<*, *>
                wishlistAdapter.setItems(result.first as List<WishlistItem>)
                wishlistAdapter.refreshItemAt((result.second as Number).toInt())
            }
            is UiState.Error -> {
                val detail = uiEvent.detail
                // Unlike uiState errors, these are not bound to the layout. They appear once in a
                // long snackbar.
                if (detail is ErrorDetail) {
                    val snackbar = Snackbar.make(binding.root, detail.message, Snackbar.LENGTH_LONG)
                    snackbar.show()
                }
            }
            else -> Unit
        }
    }
}
