/*
 * Shows a bottom sheet where the user picks a memo to add a product to, then reports the outcome
 * to the caller through a fragment result. The product name comes from a parcelable argument. The
 * view model's wishlists feed the list, and a tapped memo goes back to the view model. A
 * successful wishlist update posts the wishlist names and the product name, then closes the sheet.
 * The view is prepared in onViewCreated, and both LiveData streams are observed from onResume. The
 * binding lives in a delegate that is cleared when the view lifecycle is destroyed.
 */
package com.tortevio.android.memo.add.product

import com.tortevio.core.BaseBottomSheetFragment as BaseBottomSheetDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.android.memo.add.databinding.DialogStoreModeWishlistBinding
import com.tortevio.android.memo.add.error.EmptyStoreModeWishlist
import com.tortevio.android.memo.add.list.AddListToMemoBottomSheetDialog
import memo.MemoBinding
import com.tortevio.android.wishlist.add.product.data.WishlistUpdated
import com.tortevio.core.extension.dp
import com.tortevio.core.route.dialog.AddListToMemoBottomSheetDialogArgs
import com.tortevio.core.route.dialog.AddProductToMemoBottomSheetDialogArgs
import com.tortevio.ui.bindings.setItemSpacing
import com.tortevio.ui.data.DataResult
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class AddProductToMemoBottomSheetDialog : BaseBottomSheetDialog() {

    /**
     * requireArguments throws if the fragment has no arguments bundle, and requireNotNull throws
     * if the bundle lacks a parcelable under PARAMETER, so the first read of args fails fast.
     */
    private val argsLazy: AddProductToMemoBottomSheetDialogArgs by lazy {
        requireNotNull(requireArguments().getParcelable(PARAMETER)) {
            "Pass `AddProductToMemoBottomSheetDialogParameter` with `$PARAMETER` in arguments"
        }
    }
    private val args: AddProductToMemoBottomSheetDialogArgs
        get() = argsLazy
    private val productNameLazy by lazy {
        args.productName
    }
    private val productName: String
        get() = productNameLazy
    override val viewModel: AddProductToMemoViewModel by viewModels()
    private val viewBindingDelegate = ViewBindingDelegate(this)
    override val viewBinding: DialogStoreModeWishlistBinding by viewBindingDelegate
    /**
     * Created with the fragment rather than the view, so the same adapter instance is reattached
     * to every new RecyclerView.
     */
    private val adapter = ProductWishlistAdapter { memo: MemoBinding ->
        viewModel.onMemoClick(memo)
    }

    override fun onResume() {
        super.onResume()
        // onResume can run several times for one view, so existing observers are removed first;
        // otherwise each resume would add another observer and every emission would be handled
        // repeatedly.
        viewModel.wishlists.removeObservers(viewLifecycleOwner)
        viewModel.wishlists.observe(viewLifecycleOwner) { loadingState ->
            viewBinding.contentLayout.visibility = View.GONE
            viewBinding.setError(null)
            viewBinding.setIsLoading(loadingState is DataResult.Loading)
            if (loadingState is DataResult.Success) {
                viewBinding.contentLayout.visibility = View.VISIBLE
                viewBinding.recyclerView.smoothScrollBy(0, 0)
                adapter.submitList(loadingState.value)
            } else if (loadingState is DataResult.Error) {
                val error = loadingState.error
                // Only the empty-wishlist error is shown, with an action that opens the
                // create-list sheet; other errors here leave content hidden and no error
                // displayed.
                if (error is EmptyStoreModeWishlist) {
                    error.setAction {
                        openAddList()
                    }
                    viewBinding.setError(error)
                }
            }
        }
        // Same remove-then-observe pattern as above, for the add-product result.
        viewModel.wishlistUpdate.removeObservers(viewLifecycleOwner)
        viewModel.wishlistUpdate.observe(viewLifecycleOwner) { loadingState: DataResult<WishlistUpdated> ->
            viewBinding.setError(null)
            viewBinding.contentLayout.visibility = View.GONE
            viewBinding.setIsLoading(loadingState is DataResult.Loading)
            if (loadingState is DataResult.Success) {
                // The result is set before dismiss() so the listener receives the wishlist and product
                // names.
                setFragmentResult(
                    OUTPUT_RESULT_KEY, bundleOf(
                        // Falls back to an empty array when no wishlist name is returned
                        WISHLIST_NAME_KEY to (loadingState.value.wishlistName?.toTypedArray()
                            ?: emptyArray<String>()),
                        PRODUCT_NAME_KEY to productName
                    )
                )
                dismiss()
            } else if (loadingState is DataResult.Error) {
                viewBinding.setError(loadingState.error)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is shown at once because the observers that clear it are only attached later, in
        // onResume.
        viewBinding.setIsLoading(true)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setItemSpacing(8f.dp)
            adapter = this@AddProductToMemoBottomSheetDialog.adapter
        }
        viewBinding.setOnCloseClick { dismiss() }
        viewBinding.setOnAddClick {
            viewModel.addProduct(productName)
        }
        viewBinding.setOnCreateListClick {
            openAddList()
        }
    }

    /**
     * The new sheet is shown on the parent fragment manager with both arguments null, while this
     * sheet stays open.
     */
    private fun openAddList() {
        AddListToMemoBottomSheetDialog().apply {
            arguments = bundleOf(PARAMETER to AddListToMemoBottomSheetDialogArgs(null, null))
        }
            .show(parentFragmentManager, null)
    }

    // Inflates the binding lazily and drops it when the view lifecycle is destroyed
    private class ViewBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, DialogStoreModeWishlistBinding> {

        /**
         * Null before first access and after each view destruction, which forces a fresh inflate
         * for the next view.
         */
        private var binding: DialogStoreModeWishlistBinding? = null

        init {
            // Registers a destroy listener on each new view lifecycle as it is published, so the
            // binding never outlives its view.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        /**
         * Returns the cached binding, or inflates one from the fragment's layout inflater and
         * caches it.
         */
        override fun getValue(
            thisRef: Fragment, property: KProperty<*>
        ) = binding ?: DialogStoreModeWishlistBinding.inflate(fragment.layoutInflater)
            .also { binding = it }
    }

    companion object {
        /**
         * Shared argument key, also used when building the create-list sheet's arguments.
         */
        const val PARAMETER = "PARAMETER"
        /**
         * Holds an Array<String> in the result bundle, which is empty when no wishlist names are
         * returned.
         */
        const val WISHLIST_NAME_KEY = "outputWishlistNameKey"
        const val PRODUCT_NAME_KEY = "outputProductNameKey"
        const val OUTPUT_RESULT_KEY = "outputResultKey"
    }
}
