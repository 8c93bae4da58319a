/*
 * Shows a bottom sheet with up to two promise labels, a toggle and a confirm action, and passes
 * each tap to AddProductZendevanViewModel. Confirm asks the view model to add the product using
 * the toggle's state and a message string. The resulting events close the sheet on success or show
 * an ErrorDialog on failure. The binding comes from ViewBindingDelegate, which is created as a
 * field so it watches the view lifecycle from construction.
 */
package com.tortevio.product.zendevan

import com.tortevio.core.BaseBottomSheetFragment as BaseBottomSheetDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.tortevio.ui.base.error.ErrorDialog
import com.tortevio.ui.data.DataResult

class AddProductZendevanBottomSheetDialog : BaseBottomSheetDialog() {

    private val viewBindingDelegate = ViewBindingDelegate(this)
    override val viewBinding by viewBindingDelegate
    override val viewModel: AddProductZendevanViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        // Clearing earlier observers first stops repeated onResume calls from stacking observers
        // that would react to one event more than once.
        viewModel.events.removeObservers(viewLifecycleOwner)
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is DataResult.Success -> {
                    dismissDialog()
                }
                is DataResult.Error -> {
                    // Only ErrorDialog errors are shown; other error types are ignored.
                    when (val error = it.error()) {
                        is ErrorDialog -> error.show(viewBinding.rootView, 0)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getOrNull leaves a label null when promises has fewer entries.
        viewBinding.primaryLabel = viewModel.args.promises.getOrNull(0)
        viewBinding.secondaryLabel = viewModel.args.promises.getOrNull(1)
        viewBinding.primaryClickListener = View.OnClickListener {
            viewModel.onPrimaryClicked()
            dismissDialog()
        }
        viewBinding.secondaryClickListener = View.OnClickListener {
            viewModel.onSecondaryClicked()
            dismissDialog()
        }
        // Only switching the toggle on is reported; switching it off calls nothing.
        viewBinding.toggle.setOnCheckedChangeListener { _, b ->
            if (b) {
                viewModel.onToggled()
            }
        }
        // Unlike the other buttons, confirm does not dismiss here; the sheet closes only when a
        // Success event arrives.
        viewBinding.confirmClickListener = View.OnClickListener {
            viewModel.trackConfirm()
            // The message is passed as a lambda, so the string resource is read only if the view
            // model invokes it.
            viewModel.addProduct(viewBinding.toggle.isChecked) { getString(R.string.add_product_zendevan_message) }
        }
    }

}
