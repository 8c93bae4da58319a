/*
 * A bottom sheet where the user types a list name and submits it to the view model, which saves it
 * and reports success or failure. The name field is prefilled from the fragment arguments, and the
 * keyboard opens once setup is done. The Add button turns on only when the text, checked 400 ms
 * after typing stops, is not blank. The keyboard Done action and the Add button both submit the
 * argument id with the current text. A true result closes the sheet, a false one shows a snackbar
 * with a retry action, and closing the sheet hides the keyboard.
 */
package com.tortevio.store.mode.wishlist.ui.screen.add

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.tortevio.core.analytics.logEvent
import com.tortevio.store.mode.wishlist.WishlistLayoutIds
import com.tortevio.store.mode.wishlist.databinding.WishlistBottomSheetBinding
import com.tortevio.store.mode.wishlist.ui.screen.add.error.EmptyNameErrorTemplate
import com.tortevio.store.mode.wishlist.ui.screen.add.error.NamedErrorTemplate
import com.tortevio.ui.base.BaseBottomSheetDialog
import com.tortevio.ui.extensions.debouncedTextChanges
import com.tortevio.ui.extensions.observe
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

class AddAListAtStoreModeWishlistBottomSheetDialog :
    BaseBottomSheetDialog<WishlistBottomSheetBinding, AddAListViewModel>(WishlistLayoutIds.BOTTOM_SHEET) {

    val viewModel: AddAListViewModel by viewModel()

    /**
     * This is null when the argument is missing or is not a String, and that null picks which
     * error template the failure path builds.
     */
    private val wishlistId: String? by lazy { arguments?.get(WISHLIST_ID) as? String }
    private val wishlistName: String? by lazy { arguments?.get(WISHLIST_NAME) as? String }

    // Resolved lazily: the fragment has no activity yet while it is being constructed
    private val inputMethodManager: InputMethodManager? by lazy {
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking event
        analytics.logEvent(
            "INSTORE",
            "INSTORE_SHOPPING_LISTS",
            "customer_instore",
            "myproducts",
            "mylists_startcreate"
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.editListName.clearFocus()
        // Flags 0 hides the keyboard unconditionally, using the token of the field's window.
        inputMethodManager?.hideSoftInputFromWindow(binding.editListName.windowToken, 0)
    }

    override fun onInitDataBinding() {
        super.onInitDataBinding()
        binding.editListName.apply {
            setText(wishlistName)
            // This moves the caret to the end of the prefilled text, so "Groceries" gives position
            // 9, and a null name leaves empty text with position 0.
            setSelection(text.toString().length)
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Returning true consumes Done, while any other action returns false so
                        // the default handling still runs.
                        submitNewList(); true
                    }
                    else -> false
                }
            }
            // Posting delays showKeyboard until the main thread's queue reaches it, after this
            // setup block has finished.
            post { showKeyboard() }
        }

        binding.editListName.debouncedTextChanges(400L) {
            GlobalScope.launch(Dispatchers.Main) {
                // The coroutine may run after the view is gone, so the button is only touched
                // while the binding is still initialized.
                if (isBindingInitialized()) {
                    // Input of only spaces trims to empty and keeps the button disabled.
                    binding.buttonAdd.isEnabled = binding.editListName.text.toString().trim().isNotEmpty()
                }
            }
        }

        binding.setOnAddClick {
            submitNewList()
        }

        // The observer is tied to the view's lifecycle, so results stop arriving once the view is
        // destroyed.
        observe(viewModel.saveResult(), viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                dismiss()
            } else {
                // Retry resends the id from the arguments with the text currently typed.
                val errorDetail = if (wishlistId == null) {
                    EmptyNameErrorTemplate(
                        activity?.applicationContext,
                        {
                            submitNewList()
                        }
                    )
                } else {
                    NamedErrorTemplate(
                        activity?.applicationContext,
                        {
                            submitNewList()
                        },
                    )
                }
                val snackbar = Snackbar.make(binding.root, errorDetail.message, Snackbar.LENGTH_LONG)

                // A retry action is attached only when the template supplies non-empty action
                // text.
                if (!errorDetail.actionText.isNullOrEmpty()) {
                    snackbar.setAction(errorDetail.actionText) {
                        errorDetail.action?.let { it() }
                    }
                }
                snackbar.show()
            }
        }
    }

    private fun submitNewList() {
        // The id may be null, and the text is sent exactly as typed.
        viewModel.saveWishlist(wishlistId, binding.editListName.text.toString())
    }

    private fun showKeyboard() {
        inputMethodManager?.showSoftInput(binding.editListName, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        /**
         * These keys are what the lazy wishlistId and wishlistName read from the arguments bundle.
         */
        private const val WISHLIST_ID = "WISHLIST_ID"
        private const val WISHLIST_NAME = "WISHLIST_NAME"
    }
}
