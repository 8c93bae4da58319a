/*
 * Shows the products to order again, grouped under category titles, plus a button that adds them
 * all. The binding, toolbar and list are wired once for each view. The view model's loading, view
 * state and action streams are subscribed on each resume and disposed on pause. The loading and
 * view state streams are behavior subjects, so they replay their latest value on every
 * resubscription. Actions come from a publish subject and only reach the fragment while it is
 * resumed.
 */
package com.tortevio.order.online.again

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.disposables.addTo
import app.disposables.onPause
import app.offer.ProductCallbacks
import app.order.databinding.OrderAgainBinding
import app.orderagain.OrderAgainAdapter
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.showInViewHost
import com.tortevio.core.showSnackBar
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.order.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Order again: the products of a sub-order (reached from the order list and the order detail), each
 * with its cart control, and a button that adds them all.
 */
class OrderAgainFragment : OrderAgainFragmentBase() {
    // Inflated on first access, released when the view lifecycle is destroyed
    override val viewBinding: OrderAgainBinding by object : ReadOnlyProperty<Fragment, OrderAgainBinding> {
        private var binding: OrderAgainBinding? = null

        init {
            // Each new view lifecycle owner gets its own destroy observer. The fragment itself
            // owns this LiveData observation, so it keeps working across successive views.
            viewLifecycleOwnerLiveData.observe(this@OrderAgainFragment) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): OrderAgainBinding {
            return binding ?: OrderAgainBinding.inflate(layoutInflater).also { binding = it }
        }
    }

    override val viewModel: OrderAgainViewModel by viewModels()

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * The adapter is lazy and scoped to the fragment, so one adapter, started empty, serves every
     * view. The callbacks are positional. Only the first, second and seventh slots reach the view
     * model, and the second passes just its first argument on as the quantity.
     */
    private val adapter: OrderAgainAdapter by lazy {
        OrderAgainAdapter(
            emptyList(),
            ProductCallbacks(
                { viewModel.onProductClick(it) },
                { quantity, _ -> viewModel.updateQuantity(quantity) },
                { _, _ -> },
                { },
                { },
                { },
                { viewModel.updateQuantity(it) },
                { _, _, _ -> },
                { },
                { },
                { }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar view model belongs to the activity, so its back lambda can be invoked after
        // this fragment is removed. The isAdded check keeps the nav controller from being used in
        // that case.
        toolbarViewModel.showToolbar(
            ToolbarUi.Title(
                TextResource.NoArgs(R.string.order_again_title),
                ToolbarAction.BackAction(onClick = { if (isAdded) findNavController().popBackStack() }),
                ToolbarAction.CartAction { viewModel.checkout() }
            )
        )
        viewBinding.setViewModel(viewModel)
        viewBinding.listItems.layoutManager = LinearLayoutManager(context)
        viewBinding.listItems.adapter = adapter
        viewBinding.buttonAgain.setOnClickListener { viewModel.addAllToCart() }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        // Each subscription is added to the pause disposables. Resume and pause therefore pair up
        // without leaving extra subscribers behind.
        viewModel.loading.observeOnMainObservable().subscribe { loading ->
            viewBinding.setEnabledFlag(loading)
            // Applies the flag at once rather than on the next frame, so the shimmer/list switch
            // follows the loading value immediately.
            viewBinding.executePendingBindings()
        }.addTo(onPause)

        // The latest view state is replayed on every resume, which restores the list or the error.
        // Icon messages show as a snackbar. Detailed messages show in a host over the root, which
        // must be a ViewGroup. Any other error strategy shows nothing.
        viewModel.viewState.observeOnMainObservable().subscribe { state ->
            when (state) {
                is OrderAgainViewState.ShowList -> adapter.setItems(state.data)
                is OrderAgainViewState.Error -> when (val strategy = state.errorStrategy) {
                    is IconMessageState -> strategy.showSnackBar(viewBinding.root)
                    is DetailedMessageState -> showInViewHost(strategy.toSnackbarConfig(), viewBinding.root as ViewGroup)
                    else -> Unit
                }
                is OrderAgainViewState.ErrorOld -> viewBinding.setSelection(state.data)
            }
        }.addTo(onPause)

        // An action emitted while paused is not replayed. Both navigations pass their route
        // parameter under the key "PARAMETER".
        viewModel.actionState.observeOnMainObservable().subscribe { action ->
            when (action) {
                is OrderAgainAction.RefreshCell -> adapter.notifyItemChanged(action.position)
                is OrderAgainAction.RefreshList -> adapter.notifyDataSetChanged()
                is OrderAgainAction.ProductSelected -> findNavController().navigate(
                    R.id.pdpFragment,
                    bundleOf("PARAMETER" to PdpRouteParameter.ById(action.productId))
                )
                is OrderAgainAction.OpenWebview -> findNavController().navigate(
                    R.id.webviewFragment,
                    bundleOf("PARAMETER" to WebviewRouteParameter.Url(action.url, action.showTabBar, action.closingStrategy))
                )
                else -> Unit
            }
        }.addTo(onPause)
    }
}
