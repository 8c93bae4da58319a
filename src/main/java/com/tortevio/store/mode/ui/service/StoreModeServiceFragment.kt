/*
 * Lists the services named in the fragment arguments. The names go to a view model whose state
 * replaces the list adapter on each result, toggles the loading flag and shows error snackbars.
 * Tapping a service that has a URL logs an analytics event and opens it in a toolbar-less webview
 * destination.
 */
package com.tortevio.store.mode.ui.service

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.core.analytics.trackEvent
import com.tortevio.core.extension.dpToPxInt
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.store.mode.StoreModeIds
import com.tortevio.store.mode.StoreModeLayoutIds
import com.tortevio.store.mode.databinding.StoreModeServiceFragmentBinding
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.setItemSpacing
import com.tortevio.ui.data.UiState
import com.tortevio.ui.transition.defaultNavOptions
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StoreModeServiceFragment :
    BaseFragment<StoreModeServiceFragmentBinding, StoreModeServiceViewModel>(
        StoreModeLayoutIds.fragmentStoreModeService
    ) {
    /**
     * Throws IllegalArgumentException on first access when the SERVICE argument is missing or is
     * not a List. That first access happens when the view model is created.
     */
    private val serviceNames: List<String> by lazy {
        arguments?.get("SERVICE") as? List<String>
            ?: throw IllegalArgumentException("SERVICE")
    }

    private val serviceViewModel: StoreModeServiceViewModel by viewModel { parametersOf(serviceNames) }

    private val currentAdapter: ServiceListAdapter?
        get() = binding.serviceList.adapter as? ServiceListAdapter

    override fun getViewModel(): StoreModeServiceViewModel = serviceViewModel

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        binding.serviceList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            setItemSpacing(it, dpToPxInt(8f))
            it.adapter = currentAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading shows only while the state is IdleState. Each DismissResult builds a new adapter
        // from a mutable copy of the data, so the list is replaced and never merged.
        serviceViewModel.servicesState.observe(viewLifecycleOwner) { state ->
            binding.setLoading(state is UiState.IdleState)
            when (state) {
                is UiState.DismissResult ->
                    ServiceListAdapter(
                        itemClickListener = ::navigateToService,
                        dataList = state.data.toMutableList()
                    ).let(::showServices)

                is UiState.Error -> when (state.error) {
                    is ErrorDetail -> {
                        with(state.error as ErrorDetail) {
                            val snackbar =
                                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)

                            when {
                                // The action button is added only for a non-empty label, and
                                // tapping it runs the error's own action when one is set.
                                actionLabel?.isNotEmpty() == true -> snackbar.setAction(actionLabel) { view: View ->
                                    onSnackBarAction(this, view)
                                }
                            }

                            snackbar.show()
                        }
                    }
                }
            }
        }
    }

    // ========
    // Handlers
    // ========
    private fun navigateToService(serviceName: String, url: String?) {
        // Services without a URL are silently ignored: nothing is tracked and nothing is navigated
        // to.
        if (url.isNullOrEmpty()) return

        // Analytics
        trackEvent(
            analytics,
            "INSTORE",
            "INSTORE_SERVICES",
            "navigation_instore",
            "service",
            serviceName
        )

        // Navigation
        NavHostFragment.findNavController(this)
            .navigate(
                StoreModeIds.serviceWebview,
                Bundle().apply {
                    // The URL is passed as a parcelable WebviewParameter with the toolbar turned
                    // off, under the key the webview destination reads.
                    putParcelable(
                        "EXTRA_WEBVIEW_PARAMETER",
                        WebviewParameter(url, withToolbar = false)
                    )
                },
                defaultNavOptions()
            )
    }

    /**
     * Returns null without doing anything when the error carries no action.
     */
    private fun onSnackBarAction(
        error: ErrorDetail,
        view: View
    ) = error.action?.invoke()

    private fun showServices(adapter: ServiceListAdapter) {
        binding.serviceList.adapter = adapter
    }

    companion object
}
