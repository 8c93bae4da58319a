/*
 * Shows a bottom sheet that lists the user's wish lists so a product can be added to some of them,
 * driven by two streams from AddProductToWishlistBottomSheetViewModel. viewState renders loading,
 * the list or an error. actionState turns view-model decisions into navigation: returning a
 * fragment result and dismissing, opening the creation sheet, or closing. Checkbox changes flow
 * from WishlistAdapter back into the view model, and button clicks call its methods. Both
 * subscriptions are made in onResume and added to onPause, and ViewBindingDelegate inflates the
 * view binding lazily and clears it when the view lifecycle is destroyed.
 */
package com.tortevio.android.wishlist.add.product

import app.disposables.onPause
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.android.wishlist.add.databinding.DialogWishlistBinding
import com.tortevio.android.wishlist.add.product.data.WishlistUpdated
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.detachFragmentView
import com.tortevio.core.route.dialog.CreateWishlishBottomSheetDialogArgs
import com.tortevio.core.showInFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import P4.AddListAtWishlistDialog
import app.disposables.addTo
import theme.R
import com.tortevio.core.BaseBottomSheetFragment as BaseBottomSheet
import app.wishlist.ui.WishlistAdapter
import app.util.floatDpToPx
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions.setVisible
import kotlin.reflect.KProperty

class AddProductToWishlistBottomSheet : AddProductToWishlistBottomSheetBase() {

    /**
     * Built as a field initialiser, so its init block registers on viewLifecycleOwnerLiveData
     * before any view exists; the viewBinding property below reads through it.
     */
    private val viewBindingDelegate = ViewBindingDelegate(this)
    override val viewBinding by viewBindingDelegate

    override val viewModel by viewModels<AddProductToWishlistBottomSheetViewModel>()
    /**
     * Starts empty, and ViewState.Success replaces its contents. Each toggle is forwarded as
     * (model, isSelected) to the view model, which keeps the selection.
     */
    private val wishlistAdapter =
        WishlistAdapter(emptyList()) { wishlistModel, isSelected ->
            viewModel.setItemSelected(wishlistModel, isSelected)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate and not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.AppThemeBottomSheetDialog)
        // Fragment.setFragmentResultListener listens on parentFragmentManager, the same manager
        // that showCreateWishlistSheet uses, so the creation dialog's result arrives here. A true
        // success flag reloads the list. A false or absent flag goes to showError, because
        // getBoolean returns false for a missing key.
        setFragmentResultListener("outputAddWishlistResultKey") { _, bundle ->
            val isSuccess = bundle.getBoolean("outputSuccessKey")
            if (isSuccess) {
                detachFragmentView(viewBinding.clRoot)
                viewModel.load()
            } else {
                viewModel.showError()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribed anew on each onResume and added to onPause, so this stream only drives the
        // views while the sheet is resumed.
        viewModel
            .viewState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is ViewState.Loading -> {
                        detachFragmentView(viewBinding.clRoot)
                        viewBinding.flShimmer.isVisible = true
                        viewBinding.clButtons.setVisible(false)
                    }
                    is ViewState.Success -> {
                        // The buttons are shown only in Success; Loading and a
                        // DetailedMessageState error hide them.
                        detachFragmentView(viewBinding.clRoot)
                        viewBinding.flShimmer.isGone = true
                        viewBinding.clButtons.setVisible(true)
                        wishlistAdapter.updateWishlists(it.value)
                    }
                    is ViewState.Error -> {
                        viewBinding.flShimmer.isGone = true
                        val strategy = it.strategy
                        // A DetailedMessageState hides the buttons and shows a snackbar anchored
                        // to clRoot. Unlike Loading and Success, this branch does not call
                        // detachFragmentView.
                        when (strategy) {
                            is DetailedMessageState -> {
                                viewBinding.clButtons.setVisible(false)
                                showInFragment(strategy.toSnackbarConfig(), viewBinding.clRoot)
                            }
                            is Snackbar -> strategy.show()
                        }
                    }
                }
            }
            .addTo(onPause)

        viewModel
            .actionState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is ActionState.UpdateWishlist -> {
                        // The result is set before dismiss so that a listener on the parent
                        // manager receives it. The wish list names travel wrapped in
                        // WishlistUpdated under OUTPUT_WISHLIST_KEY.
                        setFragmentResult(
                            OUTPUT_ADD_PRODUCT_TO_WISHLIST_RESULT_KEY,
                            bundleOf(
                                OUTPUT_PRODUCT_NAME_KEY to it.productName,
                                OUTPUT_WISHLIST_KEY to WishlistUpdated(it.wishlistNameList)
                            )
                        )
                        dismiss()
                    }
                    is ActionState.CreateWishlistAction -> showCreateWishlistSheet()
                    is ActionState.DismissAction -> dismiss()
                    else -> { /* NO-OP */
                    }
                }
            }
            .addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvWishlists.run {
            layoutManager = LinearLayoutManager(context)
            // Spacing of 8dp is converted to pixels for the item decoration.
            addSpacingDecoration(floatDpToPx(8f))
            adapter = wishlistAdapter
        }
        viewBinding.btnCancel.setOnClickListener(::onCancelClicked)
        viewBinding.btnDone.setOnClickListener(::onDoneClicked)
        viewBinding.btnCreateWishlist.setOnClickListener(::onCreateWishlistClicked)
        // The sheet opens collapsed; bottomSheetBehavior comes from the base class.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    private fun onCancelClicked(view: View) {
        viewModel.confirm()
    }

    private fun onDoneClicked(view: View) {
        viewModel.confirm()
    }

    private fun onCreateWishlistClicked(view: View) {
        viewModel.addProductToWishlists()
    }

    /**
     * Call to fragment to create a new wishlist
     */
    private fun showCreateWishlistSheet() {
        // Shown on parentFragmentManager so that its result reaches the listener registered in
        // onCreate. Both creation arguments are passed as null.
        AddListAtWishlistDialog().apply {
            arguments = bundleOf(
                "PARAMETER" to
                        CreateWishlishBottomSheetDialogArgs(null, null)
            )
        }.show(parentFragmentManager, AddListAtWishlistDialog.logTag())
    }

    /**
     * ViewBing delegate to avoid binding and unbinging logic in the fragment
     */
    class ViewBindingDelegate(private val fragment: Fragment) {
        /**
         * Null until the first read, and again after the view lifecycle's onDestroy, so the next
         * read after that inflates a fresh binding.
         */
        private var binding: DialogWishlistBinding? = null

        init {
            // Each new view lifecycle owner gets its own BindingClearObserver, so every view
            // created for the fragment clears the binding when that view is destroyed.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                it.lifecycle.addObserver(BindingClearObserver(this))
            }
        }

        /**
         * Inflates on first access with the fragment's layoutInflater. The !! holds because
         * binding was assigned just above whenever it was null.
         */
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): DialogWishlistBinding {
            if (binding == null)
                binding = DialogWishlistBinding.inflate(fragment.layoutInflater)

            return binding!!
        }

        class BindingClearObserver(
            private val delegate: ViewBindingDelegate
        ) : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                delegate.binding = null
            }
        }
    }

    companion object {
        /**
         * Result string key
         */
        const val OUTPUT_ADD_PRODUCT_TO_WISHLIST_RESULT_KEY =
            "outputAddProductToWishlistResultKey"

        /**
         * Output product name key
         */
        const val OUTPUT_PRODUCT_NAME_KEY = "outputProductNameKey"

        /**
         * Output wishlist name key
         */
        const val OUTPUT_WISHLIST_KEY = "outputWishlistKey"
    }
}
