/*
 * Shows a bottom sheet where the user types a list name and saves it through
 * AddListToMemoViewModel. The list id and starting name come lazily from the "PARAMETER" argument.
 * The Done key and the click handler both call saveWishlist, which sends the id and the current
 * text to upsertMemo. A non-null memo result is published as a fragment result and the dialog is
 * then dismissed; a null result shows a Snackbar that can retry. The save button is enabled only
 * while the trimmed input is non-empty.
 */
package memo.addlist

import com.tortevio.core.BaseBottomSheetFragment as BaseBottomSheetDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.error.message.ContextEmptyMessage
import app.error.message.ContextErrorMessage
import app.ui.extensions3.addDelayListener
import app.ui.extensions3.observeEvents
import com.tortevio.android.memo.add.list.AddListToMemoViewModel
import com.tortevio.core.route.dialog.AddListToMemoBottomSheetDialogArgs
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ButtonInputBinding as DialogAddAListToMemoBottomSheetBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class AddListToMemoBottomSheetDialog : AddListToMemoBottomSheetDialogBase() {
    companion object {

        /**
         * Request key under which callers receive the saved list's id and name.
         */
        internal const val KEY_OUTPUT_RESULT = "outputResultKey"
        internal const val KEY_OUTPUT_WISHLIST_ID = "outputWishlistIdKey"
        internal const val KEY_OUTPUT_WISHLIST_NAME = "outputWishlistNameKey"

    }

    // The binding is inflated on first access and released when the view lifecycle is destroyed.
    override val viewBinding: DialogAddAListToMemoBottomSheetBinding by object : ReadOnlyProperty<Fragment, DialogAddAListToMemoBottomSheetBinding> {
        // Cached binding; it is null before the first getValue call and again after each view
        // destroy.
        private var binding: DialogAddAListToMemoBottomSheetBinding? = null

        init {
            // Observing viewLifecycleOwnerLiveData adds an onDestroy cleanup for every new view
            // instance, not just the first.
            viewLifecycleOwnerLiveData.observe(this@AddListToMemoBottomSheetDialog) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // Returns the cached binding, or inflates one from layoutInflater and stores it.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogAddAListToMemoBottomSheetBinding =
            binding ?: DialogAddAListToMemoBottomSheetBinding.inflate(layoutInflater).also { binding = it }
    }

    override val viewModel: AddListToMemoViewModel by viewModels()

    /**
     * Evaluated on first use, so arguments must be set by then. API 33+ uses the typed
     * getParcelable; older versions read it untyped and cast. A missing value throws
     * IllegalArgumentException.
     */
    private val args by lazy {
        requireArguments().let { bundle ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("PARAMETER", AddListToMemoBottomSheetDialogArgs::class.java) else bundle.getParcelable<Parcelable>("PARAMETER")) as AddListToMemoBottomSheetDialogArgs?
                ?: throw IllegalArgumentException("Pass `AddListToMemoBottomSheetDialogParameter` with `PARAMETER` in arguments")
        }
    }

    /**
     * May be null; it is passed unchanged to upsertMemo and also picks the error message used on
     * failure.
     */
    private val wishlistId by lazy { args.wishlistId }
    private val wishlistName by lazy { args.wishlistName }

    /**
     * After dismissal, clears input focus and hides the soft keyboard for the input's window.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewBinding.input.clearFocus()
        inputMethodManager?.hideSoftInputFromWindow(viewBinding.input.windowToken, 0)
    }

    /**
     * Null when no activity is attached; in that case the hide call is skipped.
     */
    private val inputMethodManager by lazy { activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            input
                .apply {
                    setText(wishlistName)
                    // Puts the cursor at the end, e.g. for the name "Books" the selection is 5.
                    setSelection(text.toString().length)

                    // Only IME_ACTION_DONE is consumed; any other action returns false so default
                    // handling still runs.
                    setOnEditorActionListener { _, actionId, _ ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_DONE -> {
                                saveWishlist()
                                true
                            }
                            else -> {
                                false
                            }
                        }
                    }

                    requestFocus()

                    // After the 400 delay, the button state follows the trimmed text: "  "
                    // disables it and " a " enables it. The isAdded check skips the update once
                    // the fragment is no longer added.
                    addDelayListener(400) {
                        GlobalScope.launch(Dispatchers.Main) {
                            if (isAdded) {
                                viewBinding.button.isEnabled = text.toString().trim().isNotEmpty()
                            }
                        }
                    }
                }
            // Clicks trigger the same save as the Done key.
            setClickHandler { saveWishlist() }
        }

        // Results are tied to viewLifecycleOwner, so no callbacks arrive after the view is
        // destroyed.
        viewModel.getMemoResult().observeEvents(viewLifecycleOwner) { memo ->
            if (memo != null) {

                // The returned memo's name is reported, not the input text.
                setFragmentResult(AddListToMemoBottomSheetDialog.KEY_OUTPUT_RESULT, bundleOf(AddListToMemoBottomSheetDialog.KEY_OUTPUT_WISHLIST_ID to memo.id, AddListToMemoBottomSheetDialog.KEY_OUTPUT_WISHLIST_NAME to memo.name))

                with(viewBinding.root) {
                    // Posting to the root's queue defers dismiss until the current observer
                    // callback has returned.
                    post {
                        dismiss()
                    }
                }
            } else {
                // Retry resends the current input text; a non-null id
                // selects ContextEmptyMessage, otherwise ContextErrorMessage.
                val snackBarTemplateError = (wishlistId
                    ?.let { ContextEmptyMessage(activity?.applicationContext) { saveWishlist() } }
                    ?: ContextErrorMessage(activity?.applicationContext) { saveWishlist() })

                val snackbar = Snackbar.make(viewBinding.root, snackBarTemplateError.snackBarTitle, Snackbar.LENGTH_LONG)

                // The action is attached only when it has a title; the action itself is
                // safe-called because it may be null.
                if (!snackBarTemplateError.snackBarActionTitle.isNullOrEmpty()) {
                    snackbar.setAction(snackBarTemplateError.snackBarActionTitle) { snackBarTemplateError.snackBarAction?.invoke() }
                }

                snackbar.show()
            }
        }
    }

    /**
     * Reads the input at call time without trimming, so each retry sends the latest text.
     */
    private fun saveWishlist() {
        viewModel.upsertMemo(wishlistId, viewBinding.input.text.toString())
    }

}
