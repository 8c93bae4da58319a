/*
 * Shows a bottom sheet where a product can be toggled into the user's wishlists, saved, or a new
 * list created. Clicks and adapter taps only call the view model. The view model answers through
 * two streams: viewState drives the list and error display, and actionState triggers saving,
 * opening the create-list dialog or dismissal. The outcome goes back to the caller as a fragment
 * result, and a fragment result from the create-list flow reloads the lists.
 */
package com.tortevio.android.wishlist.add.product

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.android.wishlist.add.databinding.DialogWishlistBinding
import com.tortevio.android.wishlist.add.list.CreateWishlishBottomSheetDialog
import com.tortevio.android.wishlist.add.product.data.WishlistItem
import com.tortevio.android.wishlist.add.product.data.WishlistUpdated
import com.tortevio.core.AppException
import com.tortevio.core.resetState
import com.tortevio.core.showError
import app.util.dpToPx
import com.tortevio.core.extension.tag
import com.tortevio.core.extension.toDialogModel
import com.tortevio.core.extension.toFlowable
import com.tortevio.core.route.dialog.CreateWishlishBottomSheetDialogArgs
import com.tortevio.design_system.R
import com.tortevio.ui.bindings.addSpacing
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onPause

internal class AddProductToWishlistBottomSheetDialog : AddProductToWishlistBaseBottomSheetDialog() {

    @Suppress("MemberVisibilityCanBePrivate")
    override val viewModel: AddProductToWishlistBottomSheetViewModel by viewModels()

    override val viewBinding: DialogWishlistBinding by ViewBindingDelegate(this)

    /**
     * Starts empty and is filled on each Content state; a tap passes the item and its new checked
     * flag to the view model, which holds the selection.
     */
    private val adapter: AddProductToWishlistAdapter = AddProductToWishlistAdapter(
        emptyList(),
        onClick = { item: WishlistItem, selected: Boolean -> viewModel.toggleWishlist(item, selected) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogThemeTransparent)

        // Bundle.getBoolean defaults to false, so a result under this key with no success flag is
        // handled as a failed creation rather than a reload.
        setFragmentResultListener("outputAddWishlistResultKey") { _, bundle ->
            if (bundle.getBoolean("outputSuccessKey")) {
                viewModel.load()
            } else {
                viewModel.onCreateWishlistFailed()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Both subscriptions are made on every resume and disposed on pause, so no state is
        // rendered while the dialog is paused.
        viewModel.viewState
            .toFlowable()
            .subscribe {
                when (it) {
                    is ViewState.Loading -> onViewStateLoading()
                    is ViewState.Content -> onViewStateContent(content = it)
                    is ViewState.Error -> onViewStateError(error = it)
                }
            }
            .disposeBy(onPause)

        viewModel.actionState
            .toFlowable()
            .subscribe {
                // Cancel, close and save never dismiss directly; dismissal happens only in
                // response to these actions.
                when (it) {
                    is ActionState.UpdateWishlist -> onActionStateSaved(
                        state = it,
                    )
                    is ActionState.CreateWishlistAction -> onActionStateCreateList()
                    is ActionState.DismissAction -> dismiss()
                }
            }
            .disposeBy(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding.rvWishlists) {
            layoutManager = LinearLayoutManager(context)
            addSpacing(8f.dpToPx())
            adapter = this@AddProductToWishlistBottomSheetDialog.adapter
        }

        with(viewBinding) {
            // Cancel and close both call the same view model method, so they behave identically.
            btCancel.setOnClickListener(::onCancelClick)
            btClose.setOnClickListener(::onDismissClick)
            btSave.setOnClickListener(::onSaveClick)
            btCreateAList.setOnClickListener(::onCreateListClick)
        }

        // The sheet opens collapsed rather than fully expanded.
        behavior().setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    private fun onCancelClick(view: View) {
        viewModel.close()
    }

    private fun onDismissClick(view: View) {
        viewModel.close()
    }

    private fun onSaveClick(view: View) {
        viewModel.save()
    }

    private fun onCreateListClick(view: View) {
        viewModel.createList()
    }

    private fun onViewStateLoading() {
        resetState(viewBinding.root)
    }

    /**
     * The error path hides the list and the create button, so they must be made visible again
     * here.
     */
    private fun onViewStateContent(content: ViewState.Content) {
        resetState(viewBinding.root)

        with(viewBinding) {
            rvWishlists.isVisible = true
            btCreateAList.isVisible = true
        }

        adapter.submitList(content.items)
    }

    private fun onViewStateError(error: ViewState.Error) {
        // Only AppException and Snackbar are rendered; any other error type leaves the view
        // unchanged.
        when (val stateError = error.error) {
            is AppException -> {
                with(viewBinding) {
                    btCreateAList.isGone = true
                    rvWishlists.isGone = true
                }

                showError(
                    stateError.toDialogModel(),
                    viewBinding.root
                )
            }
            is Snackbar -> stateError.show()
        }
    }

    private fun onActionStateSaved(
        state: ActionState.UpdateWishlist,
    ) {
        // The result is posted before dismiss() so the caller receives the product name and the
        // updated list names, wrapped in WishlistUpdated.
        setFragmentResult(
            "outputAddProductToWishlistResultKey",
            bundleOf(
                "outputProductNameKey" to state.productName,
                "outputWishlistKey" to WishlistUpdated(state.wishlistNameList)
            )
        )

        dismiss()
    }

    private fun onActionStateCreateList() {
        // Both fields are null, so the create dialog gets no products and no size limit.
        val parameter = CreateWishlishBottomSheetDialogArgs(
            products = null,
            maxSize = null
        )

        // Shown on parentFragmentManager, the same manager that setFragmentResultListener in
        // onCreate registers on, so a result posted there under that key reaches this dialog.
        CreateWishlishBottomSheetDialog().apply {
            arguments = bundleOf("PARAMETER" to parameter)
        }.show(
            parentFragmentManager,
            CreateWishlishBottomSheetDialog.tag
        )
    }

    companion object
}
