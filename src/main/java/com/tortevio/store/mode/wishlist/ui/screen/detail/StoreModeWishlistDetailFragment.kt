/*
 * Shows the items of one wishlist in a list, with a search field and a scan button. Both list
 * state and screen state come from an items view model keyed by the WISHLIST_ID argument, and both
 * are observed against the view lifecycle. List state drives the loading flag, the error text and
 * the adapter's items, while screen state feeds the adapter's screenData or raises a snackbar.
 * Search forwards non-blank text to the view model. Scan navigates to the scan destination with a
 * result receiver that points back at the same view model.
 */
package com.tortevio.store.mode.wishlist.ui.screen.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.core.analytics.trackEvent
import com.tortevio.core.analytics.trackScreen
import app.util.dpToPx
import com.tortevio.store.mode.wishlist.WishlistIds
import com.tortevio.store.mode.wishlist.WishlistLayoutIds
import com.tortevio.store.mode.wishlist.databinding.WishlistDetailFragmentBinding
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.RecyclerViewBindings
import com.tortevio.ui.data.UiState
import app.ui.extensions3.hideKeyboard
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.lang.ref.WeakReference

internal class StoreModeWishlistDetailFragment : BaseFragment<WishlistDetailFragmentBinding, WishlistItemsViewModel>(
    layout = WishlistLayoutIds.store_mode_wishlist_detail_fragment
) {

    private val wishlistIdExtra: String by lazy {
        // Read on first use, which happens when the view model is created; it throws
        // IllegalArgumentException if the argument is missing or is not a String.
        arguments?.get("WISHLIST_ID") as? String ?: throw IllegalArgumentException("WISHLIST_ID")
    }
    private val itemsViewModel: WishlistItemsViewModel by viewModel { parametersOf(wishlistIdExtra) }
    /**
     * Created with the fragment, so it outlives a view teardown; onViewCreated binds it to each
     * new view lifecycle.
     */
    private val wishlistAdapter = WishlistDetailAdapter()

    override fun getViewModel() = itemsViewModel

    override fun initRecycler() {
        super.initRecycler()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        RecyclerViewBindings.setSpacing(binding.recyclerView, 8f.dpToPx())
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // Hides the soft keyboard as soon as the user starts dragging the list, so it does
                // not stay open over the results while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) activity?.hideKeyboard()
            }
        })
        binding.recyclerView.adapter = wishlistAdapter
        binding.searchClickListener = View.OnClickListener(this::onSearchClicked)
        binding.scanClickListener = View.OnClickListener(this::onScanClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wishlistAdapter.bindLifecycle(viewLifecycleOwner)
        itemsViewModel.listState.observe(viewLifecycleOwner, this::onListStateChanged)
        // This observer, like the list state, is tied to the view
        // lifecycle.
        itemsViewModel.screenState.observe(viewLifecycleOwner) { uiSate ->
            when (uiSate) {
                is UiState.DismissResult -> {
                    // screenData is replaced wholesale and every row is rebound. Errors show a
                    // snackbar only when they are an ErrorDetail, and any other state changes
                    // nothing.
                    wishlistAdapter.screenData = uiSate.data
                    wishlistAdapter.notifyDataSetChanged()
                }
                is UiState.Error -> (uiSate.error as? ErrorDetail)?.let { errorDetail ->
                    Snackbar.make(
                        binding.root,
                        errorDetail.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the scan screen reports the screen again.
        requireContext().trackScreen(
            "INSTORE",
            "INSTORE_SHOPPING_LISTS",
        )
    }

    private fun onSearchClicked(v: View) {
        val text = binding.searchInput.text.toString()
        // Blank or whitespace-only input is ignored, so no search runs for an empty field.
        if (text.isBlank().not()) itemsViewModel.search(text)
    }

    private fun onScanClicked(v: View) {
        // The event is recorded on every tap, even when the navigation guard below skips
        // navigating.
        requireContext().trackEvent(
            "INSTORE",
            "INSTORE_SHOPPING_LISTS",
            "customer_instore",
            "myproducts",
            "mylists_startscan",
        )
        val actionId = WishlistIds.action_wishlist_detail_to_scan
        // Only navigate when the current destination offers this action
        if (findNavController().currentDestination?.getAction(actionId) != null) {
            findNavController().navigate(actionId, Bundle().apply {
                // The view model is wrapped in a WeakReference, so the receiver handed to the scan
                // destination does not by itself keep it reachable.
                putParcelable(Intent.EXTRA_RESULT_RECEIVER, ScanResultReceiver(WeakReference(itemsViewModel)))
            })
        }
    }

    private fun onListStateChanged(uiSate: UiState<List<Any>>) {
        // The error text is cleared on every emission, so it stays visible only while the latest
        // state is an Error.
        binding.errorMessage = null
        // Loading shows only for IdleState; DismissResult and Error both turn it off.
        binding.isLoading = uiSate is UiState.IdleState
        when (uiSate) {
            is UiState.DismissResult -> {
                // The new items replace the adapter's list, and the whole list is rebound.
                wishlistAdapter.setItems(uiSate.data)
                wishlistAdapter.notifyDataSetChanged()
            }
            is UiState.Error -> binding.errorMessage = uiSate.error
        }
    }
}
