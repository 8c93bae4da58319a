package com.tortevio.storemode.service

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.disposables.addTo
import app.disposables.onPause
import app.storeservices.ServiceListAdapter
import app.util.observeOnMainObservable
import com.tortevio.R
import com.tortevio.core.BaseBindingFragment
import com.tortevio.core.route.fragment.WebviewRouteParameter

/**
 * The store tab's services page (the destination of DetailStoreFragmentDirections' store services action): the
 * services of the store as a list; a service with a page opens it in the web view. Its view model comes from the
 * activity's Hilt factory, with this page's arguments.
 */
class StoreServicesFragment : BaseBindingFragment() {

    override val viewModel: StoreServicesViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private var list: RecyclerView? = null

    /** The page is its list. */
    override val viewBinding: ViewBinding
        get() = ViewBinding {
            list ?: RecyclerView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(context)
            }.also { list = it }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewState.observeOnMainObservable().subscribe { state ->
            when (state) {
                is StoreServiceViewState.Success -> list?.adapter = ServiceListAdapter(state.data) { viewModel.onServiceClicked(this) }
            }
        }.addTo(onPause)
        viewModel.actionState.observeOnMainObservable().subscribe { action ->
            when (action) {
                is StoreServiceAction.OpenWebview ->
                    findNavController().navigate(R.id.webviewFragment, bundleOf("PARAMETER" to WebviewRouteParameter.Url(action.url)))
            }
        }.addTo(onPause)
    }
}
