/*
 * Shows every OrderOnlineFilter in a bottom-sheet list, with the filter from the navigation
 * arguments marked as current, and returns the chosen filter to the caller. When the adapter
 * reports a choice, the dialog puts it in a Bundle, publishes it as a fragment result and
 * dismisses itself. onViewCreated wires the close action and the RecyclerView. The binding comes
 * from a nested delegate that caches it per view lifecycle.
 */
package com.tortevio.order.online.filter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.android.order.model.OrderOnlineFilter
import com.tortevio.order.databinding.DialogOrderFilterBinding
import decoration.DividerDecoration
import recycler.addFocusOnIdle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.order.filter.OrderFilterAdapter
import app.order.filter.OrderFilterFragmentBase
import app.order.filter.OrderOnlineFilterDialogArgs
import app.plp.ids.DrawableIds

class OrderOnlineFilterBottomSheetDialog : OrderFilterFragmentBase() {

    private val sharedViewModel: OrderOnlineFilterDialogArgs by navArgs()

    override val viewBinding: DialogOrderFilterBinding by ViewBindingDelegate(this)
    override val viewModel: OrderOnlineFilterViewModel by viewModels()

    /**
     * Built on first read in onViewCreated and kept for the fragment instance; the callback
     * receives the filter the user selects.
     */
    private val adapter: OrderFilterAdapter by lazy {
        OrderFilterAdapter(
            OrderOnlineFilter.allFilter,
            sharedViewModel.currentFilter
        ) {
            val result = Bundle().apply { putParcelable(OUTPUT_FILTER_KEY, it) }
            // Listeners registered for OUTPUT_FILTER_RESULT_KEY get this bundle and read the
            // filter back with OUTPUT_FILTER_KEY.
            setFragmentResult(OUTPUT_FILTER_RESULT_KEY, result)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.setOnCloseListener { dismiss() }
        with(viewBinding.listAddresses) {
            layoutManager = LinearLayoutManager(activity)
            // The !! throws if the divider drawable cannot be resolved.
            addItemDecoration(DividerDecoration(ContextCompat.getDrawable(context, DrawableIds.divider)!!))
            addFocusOnIdle()
            adapter = this@OrderOnlineFilterBottomSheetDialog.adapter
        }
    }

    // Inflates the binding on first access and drops it when the view lifecycle is destroyed.
    private class ViewBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, DialogOrderFilterBinding> {

        private var binding: DialogOrderFilterBinding? = null

        init {
            // Registered when the fragment builds this delegate, so each new view lifecycle gets
            // its own clear observer and a recreated view inflates a fresh binding.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(BindingClearObserver(this))
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogOrderFilterBinding {
            // Inflated without a parent view; the cached instance is reused until the clear
            // observer sets it back to null.
            return binding ?: fragment.layoutInflater.run {
                DialogOrderFilterBinding.inflate(this).also { binding = it }
            }
        }

        private class BindingClearObserver(thisRef: ViewBindingDelegate) : DefaultLifecycleObserver {
            private val delegate: ViewBindingDelegate = thisRef

            override fun onDestroy(owner: LifecycleOwner) {
                delegate.binding = null
            }
        }
    }

    companion object {
        private const val OUTPUT_FILTER_KEY = "outputFilterKey"
        private const val OUTPUT_FILTER_RESULT_KEY = "outputFilterResultKey"
    }
}
