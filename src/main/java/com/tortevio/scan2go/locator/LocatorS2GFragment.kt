/*
 * Either skips straight to the scan destination or shows the store name with three actions:
 * continue to scanning (the checkbox can hide this screen next time), go back, or open the store
 * locator in physical mode. The view model holds the stored skip flag and the store name.
 * onViewCreated must run before the click handlers set in onResume, because the physical-store
 * handler uses the route created there. Picking a store in the locator finishes the hosting
 * activity.
 */
package com.tortevio.scan2go.locator

import dagger.Lazy
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.tortevio.scan2go.S2GFragmentBase as BaseFragment
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorResult
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.scan2go.R
import com.tortevio.scan2go.databinding.FragmentLocatorS2gBinding
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.route.StoreLocatorRouteWithResult
import app.config.ConfigModel as RouterService

class LocatorS2GFragment : BaseFragment() {

    /**
     * The view model is scoped to this fragment's own store. Both producers use the fragment's
     * default factory and extras, including when the cast yields null.
     */
    private val viewModelLazy =
        createViewModelLazy(
            LocatorS2GViewModel::class,
            { viewModelStore },
            extrasProducer = {
                (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
        )

    override val viewModel: LocatorS2GViewModel by viewModelLazy

    /**
     * Inflates the binding on first read with the fragment's layoutInflater and reuses it until
     * the view lifecycle ends, so reads within one view lifetime share one instance.
     */
    private val viewBindingDelegate = object : ReadOnlyProperty<Fragment, FragmentLocatorS2gBinding> {
        private var binding: FragmentLocatorS2gBinding? = null

        init {
            // Runs once for each new view lifecycle owner, so every recreated view registers its
            // own clearing observer.
            viewLifecycleOwnerLiveData.observe(this@LocatorS2GFragment) { lifecycleOwner ->
                // Drop the cached binding when the view is destroyed.
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentLocatorS2gBinding {
            // After the view is destroyed, the next read inflates a fresh binding rather than
            // returning the old one.
            return binding ?: FragmentLocatorS2gBinding.inflate(layoutInflater).also { binding = it }
        }
    }
    override val viewBinding: FragmentLocatorS2gBinding by viewBindingDelegate

    @Inject
    lateinit var _router: Lazy<RouterService>

    /**
     * Resolves the injected lazy on each access, so _router must already be injected.
     */
    private val routerService: RouterService
        get() = _router.get()
    private lateinit var storeLocatorRoute: StoreLocatorRouteWithResult

    override fun onResume() {
        super.onResume()

        viewBinding.secondaryButton.setOnClickListener(::onToggleWarningClick)
        viewBinding.fab.setOnClickListener(::onBackClick)
        viewBinding.primaryButton.setOnClickListener(::onPhysicalStoreClick)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results other than StoreSelected are ignored and leave this screen open.
        storeLocatorRoute = routerService.createStoreLocatorRoute(this) { result ->
            if (result is StoreLocatorResult.StoreSelected) {
                activity?.finish()
            }
        }

        // A false flag, stored when the checkbox was checked on an earlier visit, bypasses this
        // screen at once.
        if (!viewModel.showWarning) {
            val actionId = R.id.action_locatorFragment_to_scanFragment
            // Navigate only when the action exists from the current destination.
            if (findNavController().currentDestination?.getAction(actionId) != null) {
                findNavController().navigate(actionId)
            }
        }

        viewBinding.footerText.text = viewModel.storeName
    }


    private fun onToggleWarningClick(view: View) {
        // A checked box stores false, so later visits skip this screen in onViewCreated. An
        // unchecked box stores true and keeps the screen showing.
        viewModel.showWarning = !viewBinding.checkBox.isChecked
        val actionId = R.id.action_locatorFragment_to_scanFragment
        // Navigate only when the action exists from the current destination.
        if (findNavController().currentDestination?.getAction(actionId) != null) {
            findNavController().navigate(actionId)
        }
    }


    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onPhysicalStoreClick(view: View) {
        storeLocatorRoute.launch(StoreLocatorRouteParameter(StoreLocatorMode.Physical))
    }

}
