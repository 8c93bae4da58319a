/*
 * Shows a dialog where the user picks wishlists for a product named in the fragment arguments and
 * saves the product to them. The view model's memo state fills the wishlist adapter and shows the
 * secondary button. Its wishlist state, once saving succeeds, posts a fragment result and closes
 * the dialog. Failures are shown through the binding's adapter variable. Observers are attached in
 * onResume and guarded so each view lifecycle is observed once, and the binding is cleared when
 * that view lifecycle is destroyed.
 */
package app.memo.wishlist

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import resource.Resource
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions3.observeEvents
import app.util.floatDpToPx
import com.tortevio.android.memo.add.databinding.DialogStoreModeWishlistBinding
import ui.error.retry.ContextRetryState
import com.tortevio.android.memo.add.product.AddProductToMemoViewModel
import com.tortevio.core.route.dialog.AddListToMemoBottomSheetDialogArgs
import com.tortevio.core.route.dialog.AddProductToMemoBottomSheetDialogArgs
import memo.addlist.AddListToMemoBottomSheetDialog
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AddProductToWishlistDialog : InjectableFragment() {

    /**
     * Read lazily from the "PARAMETER" key. API 33 and later use the typed getParcelable, and
     * older versions use the deprecated form. A missing value throws IllegalArgumentException.
     */
    private val args: AddProductToMemoBottomSheetDialogArgs by lazy {
        val bundle = requireArguments()
        val parameter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("PARAMETER", AddProductToMemoBottomSheetDialogArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<AddProductToMemoBottomSheetDialogArgs>("PARAMETER")
        }
        parameter ?: throw IllegalArgumentException("Pass `AddProductToMemoBottomSheetDialogParameter` with `PARAMETER` in arguments")
    }
    private val productName: String by lazy { args.productName }
    override val viewModel: AddProductToMemoViewModel by viewModels()

    override val viewBinding: DialogStoreModeWishlistBinding by ViewBindingDelegate(this)

    /**
     * Built with the fragment, so it outlives any single view. A tapped row is passed to
     * toggleMemoSelection.
     */
    private val adapter = WishlistAdapter { viewModel.toggleMemoSelection(it) }

    private fun showAddListDialog() {
        val dialog = AddListToMemoBottomSheetDialog()
        // Both arguments are null, and the dialog is shown on the parent fragment manager rather
        // than this fragment's child manager.
        dialog.arguments = bundleOf("PARAMETER" to AddListToMemoBottomSheetDialogArgs(null, null))
        dialog.show(parentFragmentManager, null)
    }

    /**
     * The view lifecycle owner whose observers are already registered.
     */
    private var observedOwner: LifecycleOwner? = null

    override fun onResume() {
        super.onResume()
        // onResume runs on every resume, so without this check each resume would add another pair
        // of observers on the same owner, and one save result would be handled several times. A
        // recreated view has a new owner and gets fresh observers.
        if (observedOwner === viewLifecycleOwner) return
        observedOwner = viewLifecycleOwner

        viewModel.memoState.observe(viewLifecycleOwner) { state ->
            viewBinding.secondaryButton.isVisible = false
            viewBinding.adapter = null
            // Each emission first hides the button and clears the error adapter, then disables
            // input only while loading.
            viewBinding.enabled = state !is Resource.Loading

            when(state) {
                is Resource.Success -> {
                    viewBinding.secondaryButton.isVisible = true

                    viewBinding.recyclerView.smoothScrollBy(0, 0)
                    adapter.setWishlists(state.data)
                }

                is Resource.Failure -> {
                    (state.error as? ContextRetryState)?.let { retryState ->
                        retryState.retryAction = { showAddListDialog() }
                        viewBinding.adapter = retryState
                    }
                }

                else -> {}
            }
        }

        viewModel.wishlistState.observeEvents(viewLifecycleOwner) { state ->
            viewBinding.adapter = null
            viewBinding.secondaryButton.isVisible = false
            viewBinding.enabled = state !is Resource.Loading

            when(state) {
                is Resource.Success -> {
                    // A null name list becomes an empty array, so the result bundle always carries
                    // an array.
                    val wishlistName = state.data.wishlistName?.toTypedArray() ?: emptyArray<String>()

                    // Listeners must use these exact key strings to read the selected wishlist
                    // names and the product name.
                    setFragmentResult("outputResultKey", bundleOf(
                        "outputWishlistNameKey" to wishlistName,
                        "outputProductNameKey" to productName
                    ))

                    // Dismissed only after the result is set, so the caller receives it.
                    dismiss()
                }

                is Resource.Failure -> {
                    viewBinding.adapter = state.error
                }

                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts enabled before any state arrives.
        viewBinding.enabled = true

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addSpacingDecoration(floatDpToPx(8f))
            adapter = this@AddProductToWishlistDialog.adapter
        }

        viewBinding.onCloseClick = { dismiss() }
        viewBinding.onSaveClick = { viewModel.saveProductToSelectedMemos(productName = productName) }
        viewBinding.onAddListClick = { showAddListDialog() }
    }

    // Inflates the binding on first access and releases it when the view lifecycle is destroyed.
    private class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, DialogStoreModeWishlistBinding> {
        /**
         * Cached across accesses. It is set back to null on view destroy, so the next view
         * inflates a fresh binding instead of reusing views from the destroyed one.
         */
        private var binding: DialogStoreModeWishlistBinding? = null

        init {
            // Observed with the fragment as owner. Each new view lifecycle gets its own destroy
            // observer.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object: DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogStoreModeWishlistBinding {
            // Inflated with no parent, so the caller must attach the root view.
            return binding ?: DialogStoreModeWishlistBinding.inflate(fragment.layoutInflater).also { binding = it }
        }
    }

    companion object
}
