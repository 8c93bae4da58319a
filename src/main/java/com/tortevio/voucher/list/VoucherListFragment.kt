/*
 * Shows the voucher list and updates it from the view model's state stream. onCreate builds the
 * sign-in route before any view exists, so a logged-out state that arrives later can launch it.
 * onViewCreated attaches one adapter to the RecyclerView. The adapter's two callbacks open a
 * voucher's image screen or copy its number.
 */
package com.tortevio.voucher.list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.disposables.addTo
import app.disposables.lifecycleDisposables
import app.navigation.LauncherNavigator
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import app.voucher.ui.VoucherAdapter
import base.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.tortevio.core.detachViewHostView
import com.tortevio.core.showInViewHost
import com.tortevio.voucher.R
import com.tortevio.voucher.SignInRouteFactory
import com.tortevio.voucher.databinding.FragmentVoucherBinding
import com.tortevio.voucher.model.data.VoucherUi
import javax.inject.Inject

/**
 * The loyalty card's vouchers, grouped by expiry date: a voucher opens its image or copies its
 * number; a logged-out user is sent to sign in first.
 */
class VoucherListFragment : VoucherListFragmentBase() {

    @Inject
    lateinit var signInRouteFactory: SignInRouteFactory

    override val viewBinding: FragmentVoucherBinding by viewBinding()
    override val viewModel: VoucherListViewModel by viewModels()

    private lateinit var signInRoute: LauncherNavigator

    /**
     * Created with the fragment, not its view, so the same adapter instance is attached again when
     * the view is recreated.
     */
    private val adapter = VoucherAdapter(::openDetail, ::copyNumber)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When sign-in returns a null user, the hosting activity finishes; any other user triggers
        // viewModel.load().
        signInRoute = signInRouteFactory.constructSignInRoute(this) { user ->
            if (user == null) activity?.finish() else viewModel.load()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvVouchers.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvVouchers.adapter = adapter
        // Subscribing runs the first load; the subscription ends with the view.
        viewModel.viewState.observeOnMainObservable().subscribe { state ->
            viewBinding.progress.isVisible = state is VoucherListState.LoadingState
            // Progress shows only for LoadingState and the list only for ShowVouchers, so Error
            // and LoggedOutState hide both.
            viewBinding.rvVouchers.isVisible = state is VoucherListState.ShowVouchers
            // Runs for every state, LoadingState included, before the branch below.
            detachViewHostView()
            when (state) {
                is VoucherListState.ShowVouchers -> adapter.setData(state.data)
                is VoucherListState.Error -> showInViewHost(state.strategy.toSnackbarConfig())
                is VoucherListState.LoggedOutState -> signInRoute.launch()
                is VoucherListState.LoadingState -> Unit
            }
        }.addTo(viewLifecycleOwner.lifecycleDisposables())
    }

    private fun openDetail(item: VoucherUi.Data) {
        // Does nothing when the voucher has no image or the image has no id; otherwise it passes
        // the id under the key voucherImageId.
        item.imageBinding?.imageId?.let {
            findNavController().navigate(R.id.action_voucherListFragment_to_voucherDetailFragment, bundleOf("voucherImageId" to it))
        }
    }

    private fun copyNumber(item: VoucherUi.Data) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // item.number is passed as it is, so a voucher without a number puts a null text on the
        // clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("VOUCHER_ID", item.number))
        Snackbar.make(viewBinding.root, getString(R.string.voucher_copied), Snackbar.LENGTH_LONG).show()
    }
}
