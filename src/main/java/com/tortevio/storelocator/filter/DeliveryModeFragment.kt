/*
 * Shows a filter dialog where the user picks delivery modes and delivery slots, then hands the
 * choice back to the fragment that opened it. The incoming filters arrive as
 * FilterDeliveryModeArgs in the arguments bundle, and they fill two list adapters when the view is
 * created. Apply and close clicks go to DeliveryModeViewModel, and its actionStream is observed
 * while the fragment is resumed. An apply action is returned as a Result fragment result before
 * the screen navigates up. The view binding is inflated on first use and dropped when the view
 * lifecycle ends.
 */
package com.tortevio.storelocator.filter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.disposables.addTo
import app.disposables.pauseDisposables
import com.tortevio.core.BaseBindingFragment as BaseFilterFragment
import app.filter.DeliverySlotAdapter
import app.filter.StoreTypeFilterAdapter
import app.util.observeOnMainObservable
import app.util.subscribeOnIoObservable
import com.tortevio.android.journey.model.FilterStoreType
import com.tortevio.storelocator.R
import com.tortevio.storelocator.databinding.DialogStoreFilterBinding
import com.tortevio.storelocator.filter.models.DeliveryFilters
import com.tortevio.storelocator.filter.models.FilterDeliveryModeArgs
import decoration.DividerDecoration
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.parcelize.Parcelize

internal class DeliveryModeFragment : BaseFilterFragment() {

    /**
     * Inflates the binding on first read and caches it until the view lifecycle ends, after which
     * the next read inflates a fresh one.
     */
    override val viewBinding: DialogStoreFilterBinding by object : ReadOnlyProperty<Fragment, DialogStoreFilterBinding> {
        private var binding: DialogStoreFilterBinding? = null

        init {
            // Registered at construction, so every new view lifecycle gets its own observer.
            viewLifecycleOwnerLiveData.observe(this@DeliveryModeFragment) { lifecycleOwner ->
                // Drops the binding once the view is destroyed
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogStoreFilterBinding =
            binding ?: DialogStoreFilterBinding.inflate(layoutInflater).also { binding = it }
    }

    override val viewModel: DeliveryModeViewModel by viewModels()

    private val deliveryModeAdapter = StoreTypeFilterAdapter(ArrayList())
    private val slotAdapter = DeliverySlotAdapter(ArrayList())

    /**
     * Lazy, so a missing bundle or a missing PARAMETER entry throws only on first access, which is
     * in onViewCreated.
     */
    private val args: FilterDeliveryModeArgs by lazy {
        val bundle = arguments
            ?: throw IllegalArgumentException("argument ${FilterDeliveryModeArgs::class.java} must not be null")
        // Android 13 and later use the typed getParcelable overload, and older versions fall back
        // to the deprecated one.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("PARAMETER", FilterDeliveryModeArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<FilterDeliveryModeArgs>("PARAMETER")
        }
        parcelable ?: throw IllegalArgumentException("argument ${FilterDeliveryModeArgs::class.java} must not be null")
    }
    val deliveryModeArgs: FilterDeliveryModeArgs get() = args

    override fun onResume() {
        super.onResume()
        // Subscribes again on each resume, and the disposable is added to pauseDisposables().
        viewModel.actionStream.subscribeOnIoObservable().observeOnMainObservable().subscribe { action ->
            when (action) {
                is DeliveryModeAction.ApplyFiltersAction -> {
                    setFragmentResult("REQUEST_LISTENER_KEY", Bundle().apply {
                        putParcelable("PARAMETER", Result(action.filters))
                    })
                }
                // Close only navigates up, without setting a result.
                DeliveryModeAction.CloseAction -> {
                    // no op
                }
                else -> return@subscribe
            }
            // Reached for apply and close only, because other actions return early above.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }.addTo(pauseDisposables())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deliveryModeAdapter.replaceItems(
            deliveryModeArgs.deliveryFilters.deliveryModeFilters.filter { it.storeType is FilterStoreType.Store }
        )
        slotAdapter.replaceItems(deliveryModeArgs.deliveryFilters.deliverySlotFilters)
        with(viewBinding.deliveryModeRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The divider is added only when the drawable resolves.
            ContextCompat.getDrawable(context, R.drawable.divider)?.let {
                addItemDecoration(DividerDecoration(it))
            }
            adapter = deliveryModeAdapter
        }
        with(viewBinding.deliverySlotRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            ContextCompat.getDrawable(context, R.drawable.divider)?.let {
                addItemDecoration(DividerDecoration(it))
            }
            adapter = slotAdapter
        }
        with(viewBinding.applyButton) {
            setOnClickListener(::onApplyClick)
        }
        with(viewBinding.closeButton) {
            setOnClickListener(::onClearClick)
        }
    }

    private fun onApplyClick(view: View) {
        // Builds the filters from the adapters' current items, slots first and modes second.
        viewModel.submitFilters(
            DeliveryFilters(
                slotAdapter.getItems(),
                deliveryModeAdapter.getItems()
            )
        )
    }

    private fun onClearClick(view: View) {
        // This click does not navigate, because the screen leaves only when actionStream emits an
        // apply or close action.
        viewModel.close()
    }

    companion object {
        /**
         * Parcelable wrapper put under PARAMETER in the fragment result set for
         * REQUEST_LISTENER_KEY.
         */
        @Parcelize
        class Result(
            val filters: DeliveryFilters
        ) : Parcelable
    }
}
