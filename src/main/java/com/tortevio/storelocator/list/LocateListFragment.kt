/*
 * Shows store-locator results in a list and turns view-model effects into UI: loaders, errors,
 * empty states, navigation to an address screen, browser launches and finishing the host activity
 * with a result. The screen-scoped LocateListViewModel is attached to the activity-shared
 * StoreLocatorActivityViewModel and FilterTabViewModel in onViewCreated, so it can work with their
 * state. Every stream subscription is made in onResume and passed to addTo(onPause), so it is
 * created again on each resume. Search text and location streams are throttled to 400 ms before
 * they reach the view model. The view binding comes from a private delegate that inflates on
 * demand and drops the binding when the view lifecycle is destroyed.
 */
package com.tortevio.storelocator.list

import app.disposables.onPause
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.disposables.addTo
import app.recycler.SpaceItemDecoration
import app.storelocator.inject.LocateListFragmentArgs
import app.storelocator.inject.LocateListFragmentHiltBase
import app.ui.extensions.setGone
import app.ui.extensions.setVisible
import app.ui.extensions3.setTextOrHide
import app.util.buildPositiveDialog
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.LottieDialog
import com.tortevio.core.ShimmerLoadingStrategy
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.detachViewHostView
import com.tortevio.core.showInViewHost
import com.tortevio.core.showSnackBar
import com.tortevio.core.route.activity.StoreLocatorResult
import com.tortevio.storelocator.FilterTabViewModel
import com.tortevio.storelocator.R
import com.tortevio.storelocator.StoreLocatorActivityViewModel
import com.tortevio.storelocator.StoreLocatorState
import com.tortevio.storelocator.StyleResources
import com.tortevio.storelocator.databinding.FragmentLocateListBinding
import com.tortevio.storelocator.model.StoreLocatorItem
import com.tortevio.storelocator.model.StoreUi
import com.tortevio.storelocator.tab.StoreLocatorDirections
import dagger.hilt.android.AndroidEntryPoint
import labels.ActionLabel
import designsystem.AppDrawables
import app.res.DimenRes
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import snackbar.ActionSnackbar
import storelocator.StoreLocatorAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@AndroidEntryPoint
internal class LocateListFragment : LocateListFragmentHiltBase() {
    companion object {
        /**
         * The arguments are stored as the fragment's arguments bundle, which the framework
         * restores when it recreates the fragment.
         */
        fun newInstance(args: LocateListFragmentArgs): LocateListFragment = LocateListFragment().apply {
            arguments = args.toBundle()
        }
    }

    override val viewModel: LocateListViewModel by viewModels()

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * Both of these are scoped to the activity, so other fragments in the same activity share the
     * same instances and their state.
     */
    private val storeLocatorActivityViewModel: StoreLocatorActivityViewModel by activityViewModels()
    private val filterTabViewModel: FilterTabViewModel by activityViewModels()

    override val viewBinding: FragmentLocateListBinding by ViewBindingDelegate<FragmentLocateListBinding>(this)

    /**
     * The adapter starts empty and is filled by updateItems. The first callback forwards store
     * taps. The second handles a tapped search entry: it resets the shared search first, so the
     * text set next is not cleared afterwards, and then writes the input into both the search text
     * and the search query.
     */
    private val resultAdapter = StoreLocatorAdapter(emptyList(), { store, position ->
        viewModel.onStoreClick(store, position)
    }, { searchId, inputSearch, position, isRecentSearch ->
        storeLocatorActivityViewModel.resetSearch()
        storeLocatorActivityViewModel.setSearchText(inputSearch)
        storeLocatorActivityViewModel.setSearchQuery(inputSearch)
        viewModel.onStoreSelected(searchId, position, isRecentSearch)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachStoreLocatorViewModel(storeLocatorActivityViewModel)
        viewModel.attachFilterTabViewModel(filterTabViewModel)
        // The result count stays hidden until a Results or ShowList state supplies a count.
        viewBinding.apply {
            textResultNumber.setGone(true)
            rvStoreResult.apply {
                adapter = resultAdapter
                addItemDecoration(SpaceItemDecoration(8))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared search each time the fragment leaves the foreground.
        storeLocatorActivityViewModel.resetSearch()
    }

    override fun onResume() {
        super.onResume()
        filterTabViewModel.viewState.observeOnMainObservable().subscribe { state ->
            when (state) {
                is StoreLocatorState.FilterChanged -> {
                    // The top padding stays 0 unless delivery-mode filters exist. It also stays 0
                    // if the context is gone. With filters, the float dimension is truncated, so
                    // 24.6 gives 24.
                    var paddingTop = 0
                    if (state.filters.deliveryModeFilters.isNotEmpty()) {
                        context?.resources?.let {
                            paddingTop = it.getDimension(DimenRes.filterTopPadding).toInt()
                        }
                    }
                    viewBinding.containerPage.apply {
                        // Only the top padding changes. The start, end and bottom paddings are
                        // passed back unchanged.
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
                    }
                }
                is StoreLocatorState.Results -> {
                    resultAdapter.updateItems(state.items)
                    // A positive count removes any message in the view host and shows the plural
                    // string. For example, 4 selects the form for 4 and formats it as 4.
                    if (state.countResult > 0) {
                        detachViewHostView(viewBinding.root)
                        viewBinding.textResultNumber.setTextOrHide(value = requireContext().resources.getQuantityString(StyleResources.styleId, state.countResult, state.countResult))
                    } else if (viewModel.shouldShowNoResults(state.filters)) {
                        viewBinding.textResultNumber.setVisible(false)
                        val data = DetailedMessageState(
                            icon = AppDrawables.errorIcon,
                            message = TextResource.NoArgs(R.string.store_locator_no_results),
                            firstAction = DialogAction(
                                actionId = R.string.store_locator_retry,
                                onClick = {
                                    filterTabViewModel.applyFilters(state.filters)
                                },
                            ),
                        ).toSnackbarConfig()
                        showInViewHost(data, viewBinding.root)
                    } else {
                        viewBinding.textResultNumber.setVisible(false)
                    }
                }
                is StoreLocatorState.Visibility -> {
                }
            }
        }.addTo(onPause)



        // Every search text emission, including the first, removes any message shown in the view
        // host.
        storeLocatorActivityViewModel.searchTextChanges.subscribe {
            detachViewHostView(viewBinding.root)
        }.addTo(onPause)

        // The first emission is skipped. throttleLast then passes only the latest value in each
        // 400 ms window, so "a", "ab" and "abc" typed within one window reach the view model as
        // "abc" alone.
        storeLocatorActivityViewModel.searchTextChanges.skip(1).throttleLast(400, TimeUnit.MILLISECONDS).observeOnMainObservable().subscribe {
            // Search text changes
            viewModel.onSearchQueryChanged(it)
        }.addTo(onPause)

        // Location updates are throttled in the same 400 ms way, with no emission skipped.
        storeLocatorActivityViewModel.locationChanges.throttleLast(400, TimeUnit.MILLISECONDS).observeOnMainObservable().subscribe {
            // Observe position changes
            viewModel.updateLocation(it.latitude, it.longitude)
        }.addTo(onPause)


        viewModel.viewState.observeOnMainObservable().subscribe { items ->
            when (items) {
                is ListEffect.AskAddress -> {
                    loadingStrategy.dismiss()
                    // The loader is dismissed first. The parent fragment's nav controller is used
                    // when there is a parent, otherwise this fragment's own.
                    StoreLocatorDirections.actionLocateListFragmentToAddressFragment(
                        viewModel.navParams,
                        items.offeringContext,
                        storeLocatorActivityViewModel.searchQuery.value,
                    ).also { direction ->
                        NavigationHelper.findNavController(parentFragment ?: this).navigate(direction)
                    }
                }
                is ListEffect.Azure -> {
                    loadingStrategy.dismiss()
                    context?.let {
                        // When the user confirms, the URL opens in a browser tab and the activity
                        // finishes. Nothing is shown if the fragment has no context.
                        it.buildPositiveDialog(
                            title = getString(R.string.store_locator_dialog_title),
                            message = getString(R.string.store_locator_dialog_message),
                            positiveButtonLabel = getString(ActionLabel.ok),
                        ) {
                            browserTabs.launch(it, items.url)
                            activity?.finish()
                        }.show()
                    }
                }

                is ListEffect.Shiever -> {
                    loadingStrategy.dismiss()
                    context?.let {
                        // Same flow as Azure, except the message text includes the URL.
                        it.buildPositiveDialog(
                            title = getString(R.string.store_locator_url_title),
                            message = getString(R.string.store_locator_url_message, items.url),
                            positiveButtonLabel = getString(ActionLabel.ok),
                        ) {
                            browserTabs.launch(it, items.url)
                            activity?.finish()
                        }.show()
                    }
                }
                is ListEffect.Dismiss -> {
                    loadingStrategy.dismiss()
                    // Returns RESULT_OK with the StoreSelected result under the "STORE_SELECTED"
                    // extra. If there is no activity, no result is set.
                    activity?.let { hostActivity ->
                        Intent().apply {
                            putExtra("STORE_SELECTED", StoreLocatorResult.StoreSelected)
                        }.also { intent ->
                            hostActivity.setResult(Activity.RESULT_OK, intent)
                        }
                    }
                    activity?.finish()
                }
                is ListEffect.ShowList -> {
                    val data = items.data
                    // onNoResultsShown is reported only when the list was already visible. The
                    // data must also hold a physical or online store, or have no recent search.
                    // For example, recent searches alone give no call, while an empty list gives
                    // one.
                    if (viewBinding.rvStoreResult.isVisible) {
                        val isSearch = data.any { it is StoreUi.Drive.Physical || it is StoreUi.Drive.Online }
                        val isRecentSearch = data.any { it is StoreLocatorItem.RecentSearch }
                        if (isSearch || !isRecentSearch) {
                            storeLocatorActivityViewModel.onNoResultsShown()
                        }
                    }
                    loadingStrategy.dismiss()
                    viewBinding.rvStoreResult.isVisible = true
                    resultAdapter.updateItems(data)
                    // Only StoreUi items are counted. For example, 3 stores select the plural
                    // form for 3 and format it as 3.
                    val storeCount = data.filterIsInstance<StoreUi>().size
                    viewBinding.textResultNumber.setTextOrHide(value = requireContext().resources.getQuantityString(StyleResources.styleId, storeCount, storeCount))
                    // A count of 0 hides the line even if setTextOrHide had shown it.
                    viewBinding.textResultNumber.setVisible(storeCount > 0)
                }
                is ListEffect.Loading -> {
                    // Hidden hides the list and count and swaps in the shimmer loader.
                    // LottieLoader swaps in a dialog loader. Other types keep the current
                    // strategy, which is then shown.
                    when (items.type) {
                        is LoaderType.Hidden -> {
                            viewBinding.textResultNumber.setVisible(false)
                            viewBinding.rvStoreResult.isVisible = false
                            loadingStrategy = ShimmerLoadingStrategy(viewBinding.shimmer)
                        }

                        is LoaderType.LottieLoader -> {
                            loadingStrategy = LottieDialog(requireContext(), LoaderType.LottieLoader())
                        }
                        else -> {
                            // Keep the current loading strategy
                        }
                    }
                    loadingStrategy.show()
                }
                is ListEffect.Error -> {
                    loadingStrategy.dismiss()
                    // Each branch ends with return@subscribe, which leaves only this lambda, so
                    // the subscription keeps receiving effects.
                    when (val errorType = items.strategy) {
                        is IconMessageState -> {
                            errorType.showSnackBar(viewBinding.root)
                            return@subscribe
                        }
                        is DetailedMessageState -> {
                            // A detailed error also clears the list, so old results do not stay
                            // behind the message.
                            resultAdapter.updateItems(emptyList())
                            val error = errorType.toSnackbarConfig()
                            showInViewHost(error, viewBinding.root)
                            return@subscribe
                        }
                        is ErrorTypeState -> {
                            // Of the ErrorTypeState cases, only NoPurchasable shows anything: an
                            // action snackbar on the root view.
                            if (errorType.type is SnackBarCustomType.NoPurchasable) {
                                ActionSnackbar(view = viewBinding.root) {}.show()
                            }
                            return@subscribe
                        }
                        else -> {
                            return@subscribe
                        }
                    }
                }
                is ListEffect.ShowEmptyState -> {
                    // The empty state's action clears all filters, unlike the no-results message,
                    // which reapplies them.
                    val data = DetailedMessageState(
                        icon = AppDrawables.errorIcon,
                        message = TextResource.NoArgs(R.string.store_locator_empty_title),
                        firstAction = DialogAction(
                            actionId = R.string.store_locator_empty_action,
                            onClick = {
                                filterTabViewModel.clearFilters()
                            },
                        ),
                    )
                    resultAdapter.updateItems(emptyList())
                    showInViewHost(data.toSnackbarConfig(), viewBinding.root)
                    return@subscribe
                }
                else -> {
                    // Do nothing
                }
            }
        }.addTo(onPause)

        viewModel.actionState.observeOnMainObservable().subscribe {
            when (it) {
                is ListEvent.ResetSearch -> {
                    // A reset removes any message in the view host and clears the filters in the
                    // shared filter view model.
                    detachViewHostView(viewBinding.root)
                    filterTabViewModel.clearFilters()
                }
                else -> {
                    // Not used
                }
            }
        }.addTo(onPause)
    }

    /**
     * The binding is cached between reads and rebuilt after the view is destroyed, so every read
     * after onDestroyView gets a fresh binding.
     */
    private class ViewBindingDelegate<T : ViewBinding>(
        private val fragment: Fragment,
    ) : ReadOnlyProperty<Fragment, T> {

        private var binding: T? = null

        init {
            // Drop the binding when the view lifecycle is destroyed
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>,
        ): T {
            // The value is read into a local so the null check and the return work on the same
            // value. It inflates with the fragment's layoutInflater on first read and on the first
            // read after a reset.
            var result = binding
            if (result == null) {
                val layoutInflater = fragment.layoutInflater
                // The cast is unchecked because inflate returns the concrete binding type, not T.
                result = FragmentLocateListBinding.inflate(layoutInflater) as T
                binding = result
            }
            return result
        }
    }
}
