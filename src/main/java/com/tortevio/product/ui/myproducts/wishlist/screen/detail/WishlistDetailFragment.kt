/*
 * Shows the items of one wishlist in a list and reacts to the streams of a detail view model. The
 * view model is built from the wishlist id in the arguments, plus a navigator and an auth
 * repository. Those two are resolved lazily from the view model store of the enclosing navigation
 * graph. In onViewCreated, each list result replaces the adapter, and error states are bound to
 * the layout with a retry or start-to-buy action. Item clicks open an offer dialog, and one-off
 * errors appear as a snackbar.
 */
package com.tortevio.product.ui.myproducts.wishlist.screen.detail

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.core.analytics.AnalyticsTracker
import com.tortevio.core.extension.dp
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.repositories.auth.AuthRepository2
import com.tortevio.core.state.ViewState2
import com.tortevio.product.ProductLayouts
import com.tortevio.product.ProductStrings
import com.tortevio.product.databinding.WishlistDetailBinding
import com.tortevio.product.zendevan.ZendevanOfferDialog
import com.tortevio.product.ui.base.BaseFragment
import com.tortevio.product.ui.items.ProductItem
import com.tortevio.product.ui.myproducts.wishlist.screen.detail.error.RetryableWishlistError
import com.tortevio.product.ui.myproducts.wishlist.screen.detail.error.WishlistDetailError
import com.tortevio.product.ui.myproducts.wishlist.screen.error.WishlistErrorState
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.RecyclerViewBindings
import com.tortevio.ui.data.UiState
import app.ui.extensions3.observeEvents
import com.tortevio.ui.navigator.NavHostFinder
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class WishlistDetailFragment : BaseFragment<WishlistDetailBinding, WishlistDetailViewModel>(ProductLayouts.fragment_wishlist_detail) {

    private val detailViewModel by viewModel<WishlistDetailViewModel> {
        // The argument key is itself a string resource, and a missing arguments bundle passes a
        // null id. Reading navigator and authRepository here triggers their lazy lookup, so the
        // view model needs the fragment to be inside a navigation graph.
        parametersOf(arguments?.getString(getString(ProductStrings.wishlist_id)), navigator, authRepository)
    }

    // Shared through the view model store of the enclosing navigation graph
    private val authRepository: AuthRepository2 by lazy {
        // If no nav host fragment is found, this falls back to findNavController. Using the
        // graph's store owner gives every fragment in the same graph the same instance.
        val navHostFragment = NavHostFinder.findNavHostFragment(this, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(storeOwner) },
            AuthRepository2::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    // Shared through the view model store of the enclosing navigation graph
    private val navigator: NavigationViewModel2 by lazy {
        // Same lookup as authRepository, so both objects share the graph's lifetime rather than
        // this fragment's.
        val navHostFragment = NavHostFinder.findNavHostFragment(this, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(storeOwner) },
            NavigationViewModel2::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    /**
     * Returns null when the recycler view has no adapter or one of another type.
     */
    private val adapter: WishlistDetailAdapter?
        get() = binding.recyclerView.adapter as? WishlistDetailAdapter

    private fun setAdapter(adapter: WishlistDetailAdapter) {
        binding.recyclerView.adapter = adapter
    }

    override fun setUpRecyclerView() {
        super.setUpRecyclerView()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            RecyclerViewBindings.setItemSpacing(this, 8f.dp())
            adapter = this@WishlistDetailFragment.adapter
        }

        binding.setRetryAction {
            detailViewModel.retry()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click event builds a detail dialog for the offer and shows it on the parent
        // fragment manager, tagged with the dialog's tag.
        detailViewModel.itemClicks.observeEvents(this) { offer ->
            val navigator = ZendevanOfferDialog

            navigator
                .createDetail(offer)
                .show(parentFragmentManager, navigator.tag())
        }

        detailViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.stateError = null
            // The error is cleared first so any non-error state hides a previous one. The cast
            // throws a ClassCastException if the error value is not a WishlistErrorState.
            if (viewState is ViewState2.Error) {
                val error = viewState.value as WishlistErrorState
                binding.stateError = error
            }
        }

        detailViewModel.listState.observe(viewLifecycleOwner) { listState ->
            binding.progressBar.visibility = GONE
            binding.error = null
            binding.errorMessage = null
            binding.isLoading = listState is UiState.IdleState

            when (listState) {
                is UiState.DismissResult -> {
                    binding.progressBar.visibility = GONE
                    val list = listState.data

                    // Product items get only a weak reference to the fragment, so they do not keep
                    // it alive after it is destroyed.
                    list.filterIsInstance<ProductItem>().forEach { item ->
                        item.setFragment(WeakReference(this))
                    }

                    // Every result builds a new adapter over a copy of the list instead of
                    // updating the old one, and the layout animation replays.
                    setAdapter(WishlistDetailAdapter(WeakReference(this), list.toList(), viewLifecycleOwner))
                    binding.recyclerView.scheduleLayoutAnimation()
                }

                is UiState.Error -> {
                    val errorState = listState.error

                    // Retryable errors are checked first and get both the message and the
                    // start-to-buy action. Any other WishlistDetailError binds only the error
                    // object.
                    if (errorState is RetryableWishlistError) {
                        binding.errorMessage = errorState.message
                        binding.error = errorState
                        errorState.setStartToBuyAction {
                            AnalyticsTracker.trackEvent(
                                analytics,
                                "CUSTOMER",
                                "SHOPPING_LISTS",
                                "customer",
                                "myproducts",
                                "mylists_starttobuy"
                            )
                            // Reports that the user chose to start buying. If no callback is
                            // registered, the tap records analytics and nothing else happens.
                            navigator.startToBuyCallback?.invoke(true)
                        }
                    } else if (errorState is WishlistDetailError) {
                        binding.error = errorState
                    }
                }

                else -> Unit
            }
        }

        // ErrorDetail events become a long snackbar. An action button is added only when the label
        // is non-null and non-empty. Any other error is bound to the layout instead.
        detailViewModel.errorState.observeEvents(viewLifecycleOwner) { errorState ->
            binding.progressBar.visibility = GONE
            if (errorState is ErrorDetail) {
                val snackBar = Snackbar.make(binding.root, errorState.messageRes, Snackbar.LENGTH_LONG)
                errorState.actionLabel?.let { actionLabel ->
                    if (actionLabel.isNotEmpty()) {
                        snackBar.setAction(actionLabel) { errorState.action?.invoke() }
                    }
                }
                snackBar.show()
            } else {
                binding.error = errorState
            }
        }
    }

    override val viewModel: WishlistDetailViewModel
        get() = detailViewModel

    override fun trackScreenView() {
        // Uses the fixed category and screen name below, and the screen parameter is always null.
        AnalyticsTracker.trackScreen(analytics, getEventCategory(), getScreenName())
    }

    override fun getScreenParam(): String? {
        return null
    }

    override fun getScreenName(): String {
        return "SHOPPING_LIST_DETAIL"
    }

    override fun getEventCategory(): String {
        return "CUSTOMER"
    }
}
