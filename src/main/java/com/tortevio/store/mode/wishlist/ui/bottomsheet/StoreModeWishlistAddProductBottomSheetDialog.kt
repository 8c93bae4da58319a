/*
 * A bottom sheet lets the user pick a wishlist for a product whose name comes from the fragment
 * arguments. The view model is built with that name. Its uiState fills the list of wishlist items
 * and shows errors, while dataState reports the outcome of choosing a wishlist. On a DismissResult
 * from dataState, the sheet sends RESULT_OK with the wishlist names and product name to an
 * optional ResultReceiver from the arguments, then dismisses itself.
 */
package com.tortevio.store.mode.wishlist.ui.bottomsheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.dpToPx
import com.tortevio.scanprice.R
import com.tortevio.store.mode.wishlist.WishlistIds
import com.tortevio.store.mode.wishlist.WishlistLayoutIds
import com.tortevio.store.mode.wishlist.databinding.StoreModeWishlistAddProductBottomSheetBinding
import com.tortevio.store.mode.wishlist.ui.screen.StoreModeWishlistScreenViewModel
import com.tortevio.store.mode.wishlist.ui.screen.data.WishlistItem
import com.tortevio.store.mode.wishlist.ui.screen.error.ActionableError
import com.tortevio.store.mode.wishlist.ui.screen.error.PlainError
import com.tortevio.ui.base.BaseBottomSheetDialog
import com.tortevio.ui.bindings.addSpacing
import com.tortevio.ui.data.UiState
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StoreModeWishlistAddProductBottomSheetDialog : BaseBottomSheetDialog<StoreModeWishlistAddProductBottomSheetBinding, StoreModeWishlistScreenViewModel>(
    WishlistLayoutIds.addProductSheet,
    WishlistIds.addProductDestination
) {

  /**
   * This is null when the caller passed no receiver or passed a value of another type; the result
   * is then not sent, but the sheet still dismisses.
   */
  private val resultReceiver: ResultReceiver? by lazy {
    arguments?.get(Intent.EXTRA_RESULT_RECEIVER) as? ResultReceiver
  }

  /**
   * Creating the view model reads the lazy productName, so a missing PRODUCT_NAME argument throws
   * IllegalArgumentException at that point.
   */
  private val viewModel: StoreModeWishlistAddProductViewModel by viewModel {
    parametersOf(productName)
  }

  /**
   * Item clicks go straight to the view model; the adapter exists from fragment construction,
   * before any view.
   */
  private val adapter = WishlistProductAdapter {
    viewModel.onItemClicked(it)
  }

  private val productName: String by lazy {
    arguments?.get("PRODUCT_NAME") as? String
      ?: throw IllegalArgumentException("PRODUCT_NAME")
  }

  /**
   * Each call first resets progress, error and loading, so a state shows only its own UI; null and
   * unmatched states keep just that reset.
   */
  private fun onStateChanged(state: UiState<List<WishlistItem>>?) {
    binding.progress.visibility = View.GONE
    binding.error = null
    binding.loading = state is UiState.IdleState

    when (state) {
      is UiState.DismissResult -> {
        binding.progress.visibility = View.GONE
        binding.recycler.smoothScrollBy(0, 0)
        adapter.submitList(state.data)
      }

      is UiState.Error -> {
        when (val error = state.error) {
          is ActionableError -> {
            // An actionable error navigates back when it is dismissed; a PlainError is bound as
            // is.
            error.onDismiss = { navigateBack() }
            binding.error = error
          }

          is PlainError -> binding.error = error
        }
      }

      else -> {/*Nothing*/
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.uiState.observe(viewLifecycleOwner) {
      onStateChanged(it)
    }
    // This stream carries the result of selecting a wishlist, while uiState carries the list
    // itself.
    viewModel.dataState.observe(viewLifecycleOwner) { state ->
      binding.error = null
      binding.progress.visibility = View.GONE
      binding.loading = state is UiState.IdleState

      when (state) {
        is UiState.DismissResult -> {
          resultReceiver?.let { rr ->
            rr.send(Activity.RESULT_OK, Bundle().apply {
              // If names() yields null, the key is stored with a null array.
              putStringArray("WISHLIST_NAME", state.data.names()?.toTypedArray())
              // The key is read from a string resource, so the receiver must look it up with the
              // same resource.
              putString(getString(R.string.sp_scan_barcode_dialog_version_argument_key), productName)
            })
          }
          // Runs whether or not a receiver was present.
          dismiss()
        }

        is UiState.Error -> binding.error = state.error
        else -> {/* Nothing */
        }
      }
    }
  }

  override fun setupViews() {
    super.setupViews()
    binding.recycler.apply {
      layoutManager = LinearLayoutManager(context)
      // 8 dp is converted to pixels for the current screen density.
      addSpacing(8f.dpToPx())
      adapter = this@StoreModeWishlistAddProductBottomSheetDialog.adapter
    }

    binding.onDismiss = { dismiss() }
    // The outcome of this call arrives through dataState, not through a return value.
    binding.onWishlistSelect = {
      viewModel.onWishlistSelected(productName)
    }
    binding.onNavigateBack = { navigateBack() }
  }

  private fun navigateBack() {
    val actionId = WishlistIds.actionNavigateBack
    // Navigates only when the current destination offers this action
    if (findNavController().currentDestination?.getAction(actionId) != null) {
      findNavController().navigate(actionId)
    }
  }
}
