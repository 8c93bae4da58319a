/*
 * Shows a bottom-sheet dialog for adding a product. It fills two text slots from the view model's
 * promises, wires four controls to tracking calls, and sends the agree checkbox state to
 * addProduct. Results come back through viewModel.events, observed from onResume: a success closes
 * the dialog, and a failure carrying an ErrorSnackbar shows it on the root view.
 */
package app.zendevan

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import app.error4.ErrorSnackbar
import com.tortevio.product.zendevan.AddProductZendevanViewModel
import com.tortevio.product.zendevan.R
import com.tortevio.product.zendevan.databinding.LayoutAddProductZendevanBottomSheetDialogBinding
import resource.Resource

internal class AddProductZendevanDialog : HiltAddProductZendevanFragment() {
    override val viewBinding: LayoutAddProductZendevanBottomSheetDialogBinding by BindingDelegate(this)

    override val viewModel: AddProductZendevanViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Clears earlier observers first because onResume runs on every return to the foreground.
        // Without this, each call would stack another observer and repeat dismiss or the snackbar.
        viewModel.events.removeObservers(viewLifecycleOwner)
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Failure -> when (val error = it.error) {
                    is ErrorSnackbar -> error.show(viewBinding.rootView, 0)
                    else -> Unit
                }
                is Resource.Success -> dismiss()
                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getOrNull leaves a slot null instead of throwing when promises holds fewer than two
        // entries.
        viewBinding.firstText = viewModel.args.promises.getOrNull(0)
        viewBinding.secondText = viewModel.args.promises.getOrNull(1)
        viewBinding.fabClickListener = View.OnClickListener { onConfirmClick(it) }
        viewBinding.cancelClickListener = View.OnClickListener { onCancelClick(it) }
        viewBinding.agreeCheckBox.setOnCheckedChangeListener(::onSwitchToggled)
        viewBinding.secondaryClickListener = View.OnClickListener { onSubmitClick(it) }
    }

    private fun onConfirmClick(v: View) {
        viewModel.trackClose()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        viewModel.trackCancel()
        dismiss()
    }

    private fun onSwitchToggled(view: CompoundButton, isChecked: Boolean) {
        // Only checking the box is tracked; unchecking it sends nothing.
        if (isChecked) viewModel.trackDisplay()
    }

    private fun onSubmitClick(view: View) {
        viewModel.trackConfirm()
        viewModel.addProduct(viewBinding.agreeCheckBox.isChecked) { getString(R.string.add_product_zendevan_message) }
    }
}
