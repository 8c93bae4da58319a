/*
 * Lists a loyalty card's vouchers and leads the user to voucher detail, loyalty registration or
 * card activation. The view model is created from the card and open-from arguments. Its uiState
 * either fills the adapter or shows an error snackbar, and its loyaltyCard events open an
 * activation dialog. Adapter callbacks open the detail screen or copy a voucher id. An
 * on_activated flag on the saved state of this back stack entry asks the view model to react to an
 * activation.
 */
package com.tortevio.voucher.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.core.analytics.trackAction
import app.util.dpToPx
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.setItemSpacing
import com.tortevio.ui.data.UiState
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.observeEvents
import com.tortevio.ui.extensions.showConfirmationDialog
import com.tortevio.ui.transition.navOptions
import com.tortevio.voucher.R
import com.tortevio.voucher.databinding.VoucherFragmentBinding
import com.tortevio.voucher.ui.data.VoucherItem
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VoucherFragment : BaseFragment<VoucherFragmentBinding, VoucherViewModel>(R.layout.fragment_voucher) {

    /**
     * The lazy arguments are read when the view model is first requested. A missing or mistyped
     * card arrives as null, and a missing mode becomes ACCOUNT.
     */
    private val viewModel: VoucherViewModel by viewModel { parametersOf(loyaltyCard, openFrom) }
    private val loyaltyCard: LoyaltyCard? by lazy { arguments?.get("loyalty_card") as? LoyaltyCard }
    private val openFrom: String by lazy { arguments?.get("OPEN_FROM") as? String ?: VoucherMode.ACCOUNT.name }

    /**
     * The adapter is built with the fragment, but its callbacks use binding and the navigation
     * controller, so they may only run while the view exists.
     */
    private val adapter = VoucherAdapter(
        ::navigateToVoucherDetail,
        ::copyVoucherId
    )

    private fun copyVoucherId(item: VoucherItem) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "VOUCHER_ID" is only the clip's label. The clipboard receives item.voucherId, and a long
        // snackbar confirms the copy.
        val clip = ClipData.newPlainText("VOUCHER_ID", item.voucherId)
        clipboard.setPrimaryClip(clip)
        Snackbar.make(binding.root, getString(R.string.voucher_copied), Snackbar.LENGTH_LONG).show()
    }

    private fun navigateToVoucherDetail(item: VoucherItem) {
        // Only the first voucher's URL is passed on. A null or empty list, or a first entry with
        // no URL, makes the tap do nothing.
        item.vouchers?.let { vouchers ->
            if (vouchers.isNotEmpty() && vouchers.getOrNull(0)?.url != null) {
                val destination = R.id.voucher_detail
                // Navigation happens only when the current destination defines an action with this
                // id. Otherwise the tap is ignored.
                if (findNavController().currentDestination?.getAction(destination) != null) {
                    findNavController().navigate(destination, Bundle().apply {
                        putParcelable("loyalty_card", item.loyaltyCard)
                        putString("VOUCHER_URL", item.vouchers?.getOrNull(0)?.url)
                    }, navOptions())
                }
            }
        }
    }

    override fun createViewModel(): VoucherViewModel = viewModel

    override fun setUpViews() {
        super.setUpViews()
        // Any value stored under on_activated calls onActivated, and so does a value that was
        // already stored when observing starts. The Boolean itself is never read.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Boolean>("on_activated")?.let { liveData ->
                liveData.observe(viewLifecycleOwner) {
                    viewModel.onActivated()
                }
            }
        }

        binding.onRegisterClick = View.OnClickListener {

            analyticsScreen.trackAction("INSTORE", "INSTORE_COUPONS", "navigation", "loyalty", "register")

            val destination = R.id.loyalty_register
            if (findNavController().currentDestination?.getAction(destination) != null) {
                findNavController().navigate(destination, Bundle().apply {
                    // The key comes from a string resource. Its value is true when the user is not
                    // registered.
                    putBoolean(getString(com.tortevio.core.R.string.loyalty_card_required), !viewModel.isRegistered())
                }, navOptions())
            }
            activity?.finish()
        }
        binding.voucherList.apply {
            layoutManager = LinearLayoutManager(context)
            // Items are spaced 8 dp apart, converted to pixels for the decoration.
            setItemSpacing(8f.dpToPx)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hide the keyboard as soon as the user starts dragging the list
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            activity?.hideKeyboard()
                        }
                    }
                }
            })
            adapter = this@VoucherFragment.adapter
        }
        // This is evaluated once at setup. Later changes to the registration state do not update
        // it.
        binding.showRegister = !viewModel.isRegistered()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.loading = false
            // Loading is cleared for every state. The empty view shows only for IdleState.
            binding.empty = state is UiState.IdleState
            when (state) {
                is UiState.DismissResult -> {
                    adapter.submitList(state.items)
                    adapter.refresh()
                    // The list's layout animation replays each time a new result arrives.
                    binding.voucherList.scheduleLayoutAnimation()
                }
                is UiState.Error -> {
                    binding.loading = false
                    (state.error as? ErrorDetail)?.let { error ->
                        val snackbar = Snackbar.make(binding.root, error.message, Snackbar.LENGTH_LONG)
                        // The action button is added only for a non-empty label. A null action
                        // makes the button just dismiss the snackbar.
                        if (!error.actionLabel.isNullOrEmpty()) {
                            snackbar.setAction(error.actionLabel) { error.action?.invoke() }
                        }
                        snackbar.show()
                    }
                }
                else -> {}
            }
        }
        // Each loyaltyCard event opens a cancelable dialog. Its positive button navigates to the
        // card screen with that event's card, guarded by the same action check used elsewhere.
        viewModel.loyaltyCard.observeEvents(this) { loyaltyCard ->
            requireContext().showConfirmationDialog(
                title = getString(R.string.loyalty_need_activation_title),
                message = getString(R.string.loyalty_description_from_voucher),
                positiveButtonText = getString(R.string.activate),
                onPositiveAction = {
                    val destination = R.id.loyalty_card
                    if (findNavController().currentDestination?.getAction(destination) != null) {
                        findNavController().navigate(destination, Bundle().apply {
                            putParcelable("loyalty_card", loyaltyCard)
                        }, navOptions())
                    }
                },
                cancelable = true,
            ).show()
        }
    }

    companion object {
    }
}
