/*
 * Hosts the store locator's tab screen: a view pager of locator pages with tabs, and a list of
 * delivery modes. Taps on the list go to TabStoreLocatorViewModel. Its events either forward the
 * chosen mode to the activity-scoped FilterTabViewModel or open the delivery filter screen. That
 * screen's result is fed back to the same shared model. Filter state from the shared model is
 * cached here and drives the list contents and the tab visibility.
 */
package com.tortevio.storelocator.tab

import app.disposables.onPause
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.storelocator.FilterTabViewModel
import com.tortevio.storelocator.LayoutResources
import com.tortevio.storelocator.StoreLocatorState
import com.tortevio.storelocator.databinding.FragmentTabStoreLocatorBinding
import com.tortevio.storelocator.filter.DeliveryModeFragment
import com.tortevio.storelocator.filter.models.DeliveryFilters
import com.tortevio.storelocator.filter.models.FilterDeliveryModeArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.tortevio.core.BaseBindingFragment as BaseFragment
import app.storelocator.DeliveryModeFilterAdapter
import app.storelocator.StoreLocatorPagerAdapter
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.disposables.addTo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class TabStoreLocatorFragment : BaseFragment() {
    //region View and view model property
    // Binding is inflated on first access and released when the view lifecycle is destroyed
    override val viewBinding: FragmentTabStoreLocatorBinding by object : ReadOnlyProperty<Fragment, FragmentTabStoreLocatorBinding> {
        // Held only from first access until the current view lifecycle is destroyed; null means
        // the next access inflates a new binding.
        private var binding: FragmentTabStoreLocatorBinding? = null

        init {
            // Each new view lifecycle gets an observer that drops the binding on destroy, so a
            // recreated view never gets the old binding.
            this@TabStoreLocatorFragment.viewLifecycleOwnerLiveData.observe(this@TabStoreLocatorFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentTabStoreLocatorBinding {
            // Inflates with the fragment's own layout inflater and caches the result, so repeated
            // reads within one view lifecycle return the same binding.
            return binding ?: FragmentTabStoreLocatorBinding.inflate(this@TabStoreLocatorFragment.layoutInflater).also { binding = it }
        }
    }
    override val viewModel: TabStoreLocatorViewModel by viewModels()
    //endregion

    //region Shared View model and view model property
    private val filterViewModel: FilterTabViewModel by activityViewModels()
    //endregion

    //region Property
    private val deliveryModeAdapter = DeliveryModeFilterAdapter(arrayListOf()) {
        // Each tap hands the filter to the screen's view model, which decides between selecting it
        // and opening the filter screen.
        viewModel.selectDeliveryMode(it)
    }

    /**
     * Read once, on first use, from the fragment arguments under the key PARAMETER; a missing
     * bundle or a missing value throws IllegalArgumentException.
     */
    private val parameterDelegate: Lazy<StoreLocatorRouteParameter> = lazy {
        val arguments = arguments
            ?: throw IllegalArgumentException("argument ${StoreLocatorRouteParameter::class.java} must not be null")
        // From API 33 the typed getParcelable overload is used; older releases fall back to the
        // deprecated untyped one.
        val parameter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("PARAMETER", StoreLocatorRouteParameter::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<StoreLocatorRouteParameter>("PARAMETER")
        } ?: throw IllegalArgumentException("argument ${StoreLocatorRouteParameter::class.java} must not be null")
        parameter
    }

    /**
     * Latest filters seen from the shared view model, empty until the first state arrives; passed
     * to the filter screen when it opens.
     */
    private var deliveryFilters: DeliveryFilters = DeliveryFilters(emptyList(), emptyList())
    //endregion

    //region Getters (Internal used only)
    fun getRouteParameter() = parameterDelegate.value
    //endregion

    //region Fragment lifecycle
    override fun onResume() {
        super.onResume()
        // Subscriptions are made in onResume and disposed in onPause, so events reach this screen
        // only while it is resumed.
        viewModel.getViewState().subscribeOnIo().observeOnMain().subscribe {
            when (it) {
                is ViewState.DeliveryModeSelected -> {
                    filterViewModel.onDeliveryModeSelected(it.item)
                }
                ViewState.Reload -> {
                    // Opens the delivery filter screen seeded with the cached filters; the result
                    // listener is registered before navigating so it is in place when that screen
                    // returns.
                    val direction = StoreLocatorDirections.actionTabStoreLocatorToFilterDeliveryFragment(FilterDeliveryModeArgs(deliveryFilters))
                    setFragmentResultListener("REQUEST_LISTENER_KEY") { _, bundle ->
                        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // The result bundle must hold a DeliveryModeFragment Result under
                            // PARAMETER, otherwise this throws; its filters replace those in the
                            // shared view model.
                            bundle.getParcelable("PARAMETER", DeliveryModeFragment.Companion.Result::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<DeliveryModeFragment.Companion.Result>("PARAMETER")
                        } ?: throw IllegalArgumentException("argument ${DeliveryModeFragment.Companion.Result::class.java} must not be null")
                        filterViewModel.updateFilters(result.filters)
                    }
                    findNavController().navigate(direction)
                }
            }
        }.addTo(onPause)

        filterViewModel.viewState.subscribeOnIo().observeOnMain().subscribe {
            when (it) {
                is StoreLocatorState.FilterChanged -> {
                    // A filter change updates both the cache and the visible delivery mode list.
                    deliveryFilters = it.filters
                    deliveryModeAdapter.replaceItems(deliveryFilters.deliveryModeFilters)
                }

                is StoreLocatorState.Results -> {
                    // Results refresh only the cache; the list keeps its current items.
                    this.deliveryFilters = it.filters
                }

                is StoreLocatorState.Visibility -> {
                    viewBinding.tabLayout.visibility = it.visibility
                }
            }
        }.addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swiping between pages is disabled, so pages change only through the tabs.
        viewBinding.viewPager.isUserInputEnabled = false
        // The pager adapter needs the route parameter, so missing arguments make view creation
        // throw here.
        viewBinding.viewPager.adapter = StoreLocatorPagerAdapter(requireActivity(), getRouteParameter())

        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            val layout = resources.getStringArray(LayoutResources.layoutId)
            // Tab titles come from the string array LayoutResources.layoutId indexed by page
            // position, so the array needs at least as many entries as the adapter has pages.
            val title = layout[position].toString()
            tab.text = title
        }.attach()
        viewBinding.deliveryModeList.adapter = deliveryModeAdapter
    }
    //endregion
}
