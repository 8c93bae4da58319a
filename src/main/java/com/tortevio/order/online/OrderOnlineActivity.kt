/*
 * Hosts the online order screens under a toolbar driven by ToolbarViewModel events. Each onStart
 * subscribes to those events until onStop: they show or hide the app bar, set the title and wire
 * the start, end and cart buttons through applyButtonStates. On its first start, while the nav
 * controller has no destination, it sets the graph and navigates to the list or detail screen
 * named by the intent's route parameter. The cart button's text follows the view model's total
 * only while the end action is a cart action, and that subscription is dropped on stop.
 */
package com.tortevio.order.online

import app.disposables.onStop
import dagger.Lazy
import javax.inject.Inject
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign
import order.detail.hilt.OrderDetailFragmentArgs
import com.tortevio.core.NavDestinations
import com.tortevio.core.route.activity.OrderOnlineRouteParameter
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarEvent
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.order.databinding.ActivityOrderBinding
import com.tortevio.order.online.detail.auchan.OrderDetailFragmentParameter
import app.order.common.StyleIds
import app.disposables.addTo
import androidx.core.view.isVisible as visible
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import navigator.RouterFragmentNavigator
import routing.CoreRouter
import app.util.formatCurrency
import app.util.logTag
import app.util.observeOnMainObservable

class OrderOnlineActivity : OrderOnlineActivityBase() {
    @Inject
    lateinit var _router: Lazy<CoreRouter>

    /**
     * Resolves the injected Lazy only on first use, which happens when the nav host is first
     * built.
     */
    private val router: CoreRouter by lazy { _router.get() }
    private val routeParameter: OrderOnlineRouteParameter by lazy {
        // API 33 and later use the typed overload of getParcelableExtra and older versions the
        // deprecated one; either way a missing extra throws on first access, which only happens in
        // onStart while the nav controller has no destination.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("PARAMETER", OrderOnlineRouteParameter::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("PARAMETER")
        } ?: throw IllegalArgumentException("Missing OrderOnlineRouteParameter")
    }

    // Inflates the binding on first access and releases it when the activity is destroyed
    override val viewBinding: ActivityOrderBinding by object : ReadOnlyProperty<AppCompatActivity, ActivityOrderBinding> {
        // Cached binding, cleared on destroy so a later getValue would inflate a fresh one rather
        // than return a stale view tree.
        private var binding: ActivityOrderBinding? = null

        init {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ActivityOrderBinding {
            // Inflates only when nothing is cached, so every access before destroy returns the
            // same binding.
            return binding ?: ActivityOrderBinding.inflate(layoutInflater).also { binding = it }
        }
    }
    override val viewModel: OrderOnlineActivityViewModel by viewModels()
    private val navHostFragment: NavHostFragment by lazy {
        val nestGraphId = NavDestinations.navHostContainerId
        // The cast throws if the container does not hold a NavHostFragment; the lazy block adds
        // the RouterFragmentNavigator only once, before onStart calls setGraph.
        supportFragmentManager.findFragmentById(nestGraphId)
            .let { it as NavHostFragment }.apply {
                // Create Nested NavHost
                navController.navigatorProvider += RouterFragmentNavigator(this.requireContext(), childFragmentManager, nestGraphId, router)
            }
    }
    private val toolbarViewModel: ToolbarViewModel by viewModels()
    /**
     * The setter disposes the previous subscription before storing the new one, so reassigning
     * never leaves two total streams updating the button.
     */
    private var cartSubscription: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }


    /**
     * A cart action is rejected as the start button; null or any other action hides it. For the
     * end slot a cart action swaps the end button for the cart button, an icon action does the
     * reverse, and anything else hides both.
     */
    private fun applyButtonStates(startButton: ToolbarAction?, endButton: ToolbarAction?) {
        when (startButton) {
            is ToolbarAction.CartAction -> throw IllegalArgumentException("Not Handled in this Activity")
            is ToolbarAction.IconAction -> viewBinding.startButton.apply {
                setOnClickListener { onStartButtonClick(startButton, it) }
                setImageResource(startButton.res)
            }.let { it.visible = true }

            else -> viewBinding.startButton.visible = false
        }
        when (endButton) {
            is ToolbarAction.CartAction -> {
                // FAB hide and show Cart Total button
                viewBinding.endButton.visible = false
                viewBinding.cartButton.visible = true

                viewBinding.cartButton.setOnClickListener { onCartButtonClick(endButton, it) }
                cartSubscription?.dispose()
                // Updates the text on the main thread; since the view model's total is a
                // BehaviorSubject, the current total (0.0 before any cart state arrives) is shown
                // as soon as this subscribes.
                cartSubscription = viewModel.observeTotal().observeOnMainObservable().subscribe {
                    viewBinding.cartButton.text = it.formatCurrency()
                }
            }

            is ToolbarAction.IconAction -> {
                viewBinding.endButton.apply {
                    setOnClickListener { onEndButtonClick(endButton, it) }
                    setImageResource(endButton.res)
                }
                // Stops total updates once the end slot no longer shows the cart, so a hidden
                // button is not kept current.
                cartSubscription?.dispose()
                // Make sure the right button is show
                viewBinding.cartButton.visible = false
                viewBinding.endButton.visible = true
            }

            else -> {
                cartSubscription?.dispose()
                viewBinding.cartButton.visible = false
                viewBinding.endButton.visible = false
            }
        }
    }

    // Buttons Handler
    private fun onStartButtonClick(event: ToolbarAction, view: View) {
        (event as ToolbarAction.IconAction).onClick()
    }

    private fun onCartButtonClick(event: ToolbarAction, view: View) {
        (event as ToolbarAction.CartAction).onClick()
    }

    private fun onEndButtonClick(event: ToolbarAction, view: View) {
        (event as ToolbarAction.IconAction).onClick()
    }


    /**
     * The toolbar subscription is added to onStop, so it is disposed on each stop and made again
     * on the next start.
     */
    override fun onStart() {
        super.onStart()

        toolbarViewModel.viewState
            .observeOnMainObservable()
            .subscribe { event ->
                Log.d(logTag(), "Receive $event")
                when (event) {
                    is ToolbarEvent.ShowToolbar -> {

                        viewBinding.appBar.visible = true

                        // SearchBar only contributes its buttons and Title also sets the title
                        // text; any other ui returns early with the app bar shown but the buttons
                        // left as they were.
                        val (startBtn, endBtn) = when {
                            event.ui is ToolbarUi.SearchBar -> {
                                val ui = event.ui as ToolbarUi.SearchBar
                                // Not support in this Activity
                                Log.w(
                                    logTag(),
                                    "OrderActivity doesn't support SearchBar, just button will be configure"
                                )
                                ui.startButton to ui.endButton
                            }

                            event.ui is ToolbarUi.Title -> {
                                val ui = event.ui as ToolbarUi.Title
                                // Handle Title if Needed
                                viewBinding.titleText.apply {
                                    visible = true
                                    text = ui.title.resolve(context)
                                }
                                ui.startButton to ui.endButton
                            }

                            else -> return@subscribe
                        }

                        applyButtonStates(startBtn, endBtn)

                    }

                    is ToolbarEvent.Hide -> viewBinding.appBar.visible = false
                }
            }
            .addTo(onStop)

        // Guarding on a null destination keeps a restart after onStop from resetting the graph and
        // back stack.
        if (navHostFragment.navController.currentDestination == null) {
            navHostFragment.navController.setGraph(StyleIds.orderOnlineGraph)
            when (routeParameter) {
                is OrderOnlineRouteParameter.List -> {
                    navHostFragment.navController.navigate(StyleIds.orderListDestination)
                }

                is OrderOnlineRouteParameter.Detail -> {
                    val destinationId = StyleIds.orderDetailDestination
                    // An explicit cast is needed because a lazy delegated property cannot be smart
                    // cast by the when branch.
                    val parameter = with(routeParameter as OrderOnlineRouteParameter.Detail) {
                        OrderDetailFragmentParameter(orderId, subOrderId)
                    }
                    val bundle = OrderDetailFragmentArgs.Builder(parameter)
                        .build()
                        .toBundle()
                    navHostFragment.navController.navigate(destinationId, bundle)

                }
            }
        }


    }

    override fun onStop() {
        super.onStop()
        // The cart subscription is not re-created on the next start unless a new ShowToolbar event
        // with a cart action reaches applyButtonStates.
        cartSubscription?.dispose()
    }
}
