/*
 * Hosts a bottom-sheet dialog where the user types a wishlist name and saves it through the view
 * model. The binding is inflated lazily by a delegate that drops it when each view lifecycle is
 * destroyed. onViewCreated prefills the field and wires both submit paths. onResume enables the
 * confirm button from throttled text and turns each save event into a fragment result before
 * dismissing. onDismiss hides the keyboard.
 */
package P4

import app.disposables.onPause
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
import androidx.viewbinding.ViewBinding
import app.disposables.addTo
import app.ui.extensions3.observeEvents
import app.util.observeOnMainObservable
import com.tortevio.android.wishlist.add.databinding.DialogAddAListAtWishlistBinding
import com.tortevio.android.wishlist.add.list.CreateWishlistBottomSheetDialogViewModel
import com.tortevio.core.BaseBottomSheetFragment as BaseBottomSheetDialog
import com.jakewharton.rxbinding4.widget.textChanges
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Dialog which allows to create a new wishlist
 */
class AddListAtWishlistDialog : AddListAtWishlistDialogBase() {

    /*
     * Delegate for ViewBinding to survive lifecycle properly.
     */
    private class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, ViewBinding> {

        /**
         * Cached binding, which is null until first read and null again after the view lifecycle
         * is destroyed.
         */
        private var binding: ViewBinding? = null

        init {
            // Each new view lifecycle owner gets an observer that clears the cache when it is
            // destroyed, so the next view inflates a fresh binding.
            fragment.viewLifecycleOwnerLiveData.observe(
                fragment,
                FunctionObserver<LifecycleOwner> {
                    it.lifecycle.addObserver(BindingLifecycleObserver(this))
                }
            )
        }

        /**
         * Inflates on first access and stores the result, so later reads within one view lifecycle
         * return the same instance.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding =
            binding ?: DialogAddAListAtWishlistBinding.inflate(fragment.layoutInflater).apply { binding = this }

        private class BindingLifecycleObserver(private val delegate: ViewBindingDelegate) : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                delegate.binding = null
            }
        }
    }

    //region ViewBinding declaration
    private val viewBindingDelegate = ViewBindingDelegate(this)

    /**
     * The cast holds because getValue only ever produces a DialogAddAListAtWishlistBinding.
     */
    override val viewBinding by viewBindingDelegate as ReadOnlyProperty<Any?, DialogAddAListAtWishlistBinding>
    //endregion

    override val viewModel by viewModels<CreateWishlistBottomSheetDialogViewModel>()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Focus is cleared and the keyboard hidden through the field's window token. With no
        // attached activity the manager is null and hiding is skipped.
        viewBinding.wishlistNameEditText.clearFocus()
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(viewBinding.wishlistNameEditText.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        viewBinding.wishlistNameEditText.requestFocus()

        with(viewBinding.wishlistNameEditText) {
            // throttleLast passes on at most the latest text per 500 ms window. The handler reads
            // the field's current text, so input of only spaces trims to empty and keeps the
            // button disabled. Disposing on pause leaves one subscription per resume.
            textChanges().throttleLast(
                500, TimeUnit.MILLISECONDS
            ).observeOnMainObservable().subscribe { viewBinding.confirmFab.isEnabled = text.toString().trim().isNotEmpty() }
                .addTo(this@AddListAtWishlistDialog.onPause)
        }

        // Removing earlier observers first stops repeated resumes from stacking handlers that
        // would each post a result and dismiss.
        viewModel.getSaveState().removeObservers(viewLifecycleOwner)
        viewModel.getSaveState().observeEvents(viewLifecycleOwner) {
            // The event value becomes the success flag, while name and id are read from the view
            // model when the event arrives.
            setFragmentResult(
                "outputAddWishlistResultKey",
                bundleOf(
                    "outputSuccessKey" to it,
                    "outputWishlistNameKey" to viewModel.wishlistName,
                    "outputWishlistIdKey" to viewModel.wishlistId
                )
            )
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding.wishlistNameEditText) {
            // Prefills the field from the view model and puts the cursor after the last character.
            setText(viewModel.wishlistName)
            setSelection(text.toString().length) // Set cursor at the end of the text
            // Done submits and returns true to consume the action. Other actions return false so
            // default handling runs.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        submitWishlistName()
                        true
                    }
                    else -> false
                }
            }
        }

        viewBinding.confirmFab.setOnClickListener { submitWishlistName() }
    }

    /**
     * Sends the raw, untrimmed text. Trimming only decides whether the button is enabled.
     */
    private fun submitWishlistName() = viewModel.saveWishlist(viewBinding.wishlistNameEditText.text.toString())

    companion object
}
