/*
 * A bottom-sheet dialog that lets the user type a list name and save it through
 * AddListToMemoViewModel. It fills the text field from the parcelable arguments, and both the
 * keyboard Done action and the save button send the current text to upsertMemo with the argument
 * id. It observes getMemoResult: a non-null result is published as a fragment result carrying id
 * and name, then reload is posted. A null result shows a Snackbar whose action repeats upsertMemo
 * with the argument values.
 */
package com.tortevio.android.memo.add.list

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.android.memo.add.databinding.DialogAddAListToMemoBottomSheetBinding
import com.tortevio.android.memo.add.list.error.MissingWishlistErrorTemplate
import com.tortevio.android.memo.add.list.error.WishlistErrorTemplate
import com.tortevio.core.route.dialog.AddListToMemoBottomSheetDialogArgs
import com.tortevio.ui.extensions.observeResult
import com.tortevio.ui.extensions.onTextChangedDebounced
import com.google.android.material.snackbar.Snackbar
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddListToMemoBottomSheetDialog : AddListToMemoBaseDialog() {

    override val viewBinding: DialogAddAListToMemoBottomSheetBinding
        by ViewBindingDelegate(this)

    override val viewModel: AddListToMemoViewModel
        by viewModels({ this })

    /**
     * Resolved on first access. requireArguments throws if the fragment has no arguments, and a
     * missing PARAMETER entry throws IllegalArgumentException.
     */
    private val args: AddListToMemoBottomSheetDialogArgs
        by lazy { requireArguments().getParcelable<AddListToMemoBottomSheetDialogArgs>(PARAMETER) ?: throw IllegalArgumentException("Pass `AddListToMemoBottomSheetDialogParameter` with `PARAMETER` in arguments") }
    private val wishlistId: String?
        by lazy { args.wishlistId }
    /**
     * A null name from the arguments becomes an empty string, so the field starts blank.
     */
    private val wishlistName: String
        by lazy { args.wishlistName.orEmpty() }

    /**
     * Looked up again on each access, and null while the fragment has no activity.
     */
    private val inputMethodManager: InputMethodManager?
        get() = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Focus is cleared before the keyboard is hidden through the edit text's window token.
        viewBinding.editText.apply {
            clearFocus()
        }
        inputMethodManager?.hideSoftInputFromWindow(viewBinding.editText.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.editText.apply {
            setText(wishlistName)
            // Puts the cursor after the prefilled text; for "Trip" the selection index is 4.
            setSelection(text.toString().length)
            // Returning true consumes only the Done action, and any other IME action falls through
            // to default handling.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        submit()
                        true
                    }
                    else -> false
                }
            }
            requestFocus()
            // After a 400 ms debounce, the save button is enabled only when the trimmed text is
            // non-empty, so "  " leaves it disabled. The isAdded check skips the binding once the
            // fragment is detached.
            onTextChangedDebounced(400L) { _ ->
                GlobalScope.launch(Dispatchers.Main) {
                    if (isAdded) {
                        viewBinding.saveButton.isEnabled = text.toString().trim().isNotEmpty()
                    }
                }
            }
        }
        viewBinding.setOnSaveClick { submit() }
        viewModel.getMemoResult().observeResult(viewLifecycleOwner) {
            if (it != null) {
                // The result key and bundle keys are the companion constants that callers listen
                // for.
                setFragmentResult(
                    outputResultKey,
                    bundleOf(
                        outputWishlistIdKey to it.id,
                        outputWishlistNameKey to it.name
                    )
                )
                // Posting to the root's queue runs reload after the current observer callback
                // returns.
                viewBinding.root.post { this.reload() }
            } else {
                // The error template depends on whether the arguments carried an id. Both retries
                // resend the argument name rather than the edited text.
                val template = if (wishlistId == null) {
                    MissingWishlistErrorTemplate(activity?.applicationContext, {
                        viewModel.upsertMemo(wishlistId, wishlistName)
                    })
                } else {
                    WishlistErrorTemplate(activity?.applicationContext, {
                        viewModel.upsertMemo(wishlistId, wishlistName)
                    })
                }
                with(Snackbar.make(viewBinding.root, template.message(), Snackbar.LENGTH_LONG)) {
                    // The Snackbar gets an action only when the template supplies non-empty action
                    // text.
                    if (!template.actionText().isNullOrEmpty()) {
                        setAction(template.actionText()) { template.action()?.invoke() }
                    }
                    show()
                }
            }
        }
    }

    private fun submit() {
        viewModel.upsertMemo(wishlistId, viewBinding.editText.text.toString())
    }

    // Inflates the binding on first access and drops it when the view lifecycle is destroyed.
    class ViewBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, DialogAddAListToMemoBottomSheetBinding> {

        /**
         * Left public so ViewBindingLifecycleObserver can set it to null.
         */
        var binding: DialogAddAListToMemoBottomSheetBinding? = null

        init {
            // Each new view lifecycle owner gets its own observer, so every view instance clears
            // the cached binding when it is destroyed.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(ViewBindingLifecycleObserver(this))
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogAddAListToMemoBottomSheetBinding {
            var current = binding
            // Inflation uses the fragment's layoutInflater with no parent, and the result is
            // cached until onDestroy clears it.
            if (current == null) {
                val layoutInflater = fragment.layoutInflater
                current = DialogAddAListToMemoBottomSheetBinding.inflate(layoutInflater)
                binding = current
            }
            return current
        }
    }

    class ViewBindingLifecycleObserver(private val viewBindingDelegate: ViewBindingDelegate) :
        DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            viewBindingDelegate.binding = null
        }
    }

    companion object {
        /**
         * Bundle key under which callers must pass AddListToMemoBottomSheetDialogArgs.
         */
        const val PARAMETER = "PARAMETER"
        const val outputResultKey = "outputResultKey"
        const val outputWishlistIdKey = "outputWishlistIdKey"
        const val outputWishlistNameKey = "outputWishlistNameKey"
    }
}
