/*
 * Runs the in-store order screen: it reads a route parameter from the launching intent, turns it
 * into start arguments for the order list, and sets the navigation graph the first time the
 * activity starts. The nav host is set up so that its fragment navigation goes through the router,
 * which is only taken from the injected Lazy when it is first needed. On each start the activity
 * also subscribes to toolbar events, which show or hide the app bar and fill in the title and two
 * floating buttons; that subscription is added to onStop.
 */
package com.tortevio.order.instore

import app.disposables.onStop
import dagger.Lazy
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.android.order.repository.StoreOrderParam
import com.tortevio.core.NavDestinations
import com.tortevio.core.route.activity.OrderInStoreRouteParameter
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarEvent
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.order.databinding.ActivityOrderInStoreBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.disposables.addTo
import javax.inject.Inject
import navigator.RouterFragmentNavigator
import ordernav.NavGraphs
import app.observer4.OrderInStoreListFragmentArgs
import routing.CoreRouter
import app.util.logTag
import app.util.observeOnMainObservable
import app.ui.extensions.setVisible
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class OrderInStoreActivity : InjectableOrderInStoreActivity() {

  @Inject
  lateinit var _router: Lazy<CoreRouter>

  /**
   * Resolved on first use, which happens when navHostFragment is first built during onStart.
   */
  private val router: CoreRouter by lazy { _router.get() }

  /**
   * Backed by the delegate below, so the binding is inflated when this property is first read, not
   * at construction.
   */
  override val viewBinding: ActivityOrderInStoreBinding by ViewBindingDelegate(this)

  override val viewModel: OrderInStoreViewModel by viewModels()

  private val toolbarViewModel: ToolbarViewModel by viewModels()

  private val routeParameter: OrderInStoreRouteParameter by lazy {
    // API 33 and later use the typed lookup; older versions read an untyped Parcelable and rely on
    // the cast.
    val parameter = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra("PARAMETER", OrderInStoreRouteParameter::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getParcelableExtra<Parcelable>("PARAMETER")
    }) as OrderInStoreRouteParameter?
    parameter ?: throw IllegalArgumentException("Missing OrderInStoreRouteParameter")
  }

  private val navHostFragment: NavHostFragment by lazy {
    val containerId = NavDestinations.NAV_HOST_FRAGMENT
    // The cast fails if the container holds any fragment other than a NavHostFragment.
    val fragment = supportFragmentManager.findFragmentById(containerId) as NavHostFragment
    val context: Context = fragment.requireContext()
    // Routes navigation inside the host through the app router
    fragment.navController.navigatorProvider.addNavigator(
      RouterFragmentNavigator(context, fragment.childFragmentManager, containerId, router)
    )
    fragment
  }

  override fun onStart() {
    super.onStart()
    val loyaltyCardNumber = routeParameter.loyaltyCardNumber
    // A loyalty card number takes priority: a non-null number gives LoyaltyCardOrderParam, and
    // only a null one falls back to RcwOrderParam with rcwId.
    val orderParam: StoreOrderParam = if (loyaltyCardNumber != null) StoreOrderParam.LoyaltyCardOrderParam(loyaltyCardNumber) else StoreOrderParam.RcwOrderParam(routeParameter.rcwId)
    val bundle: Bundle = OrderInStoreListFragmentArgs.Builder(orderParam)
        .build()
        .toBundle()
    // The graph is set only when nothing is shown yet, so a later onStart does not reset the back
    // stack to the list.
    if (navHostFragment.navController.currentDestination == null) {
      navHostFragment.navController.setGraph(NavGraphs.ORDER_IN_STORE, bundle)
    }
    toolbarViewModel.viewState.observeOnMainObservable().subscribe { event ->
      Log.d(logTag(), "Receive $event")
      // Events other than ShowToolbar and Hide are ignored.
      if (event is ToolbarEvent.ShowToolbar) {
        viewBinding.appBar.setVisible(true)
        val toolbarUi = event.ui
        if (toolbarUi is ToolbarUi.SearchBar) {
          // The app bar is still made visible, but the title and buttons keep their previous
          // state.
          Log.w(logTag(), "OrderOnline doesn't support SearchBar yet, just ignore the event")
        } else if (toolbarUi is ToolbarUi.Title) {
          val titleUi: ToolbarUi.Title = event.ui as ToolbarUi.Title
          val tvTitle: TextView = viewBinding.titleText
          tvTitle.setVisible(true)
          val context: Context = tvTitle.context
          tvTitle.text = titleUi.title.resolve(context)
          applyButtonStates(titleUi.startButton, titleUi.endButton)
        }
      } else if (event is ToolbarEvent.Hide) {
        viewBinding.appBar.setVisible(false)
      }
    }.addTo(onStop)
  }

  /**
   * Each side is handled on its own: CartAction throws, IconAction sets the click handler and icon
   * and shows the button, and null hides it.
   */
  private fun applyButtonStates(start: ToolbarAction?, end: ToolbarAction?) {
    if (start is ToolbarAction.CartAction) {
      throw IllegalArgumentException("Not Handled in this Activity")
    } else if (start is ToolbarAction.IconAction) {
      viewBinding.startButton.setOnClickListener {
        start.onClick.invoke()
      }
      viewBinding.startButton.setImageResource(start.res)
      val startFab: FloatingActionButton = viewBinding.startButton
      startFab.setVisible(true)
    } else {
      val startFab: FloatingActionButton = viewBinding.startButton
      startFab.setVisible(false)
    }
    if (end is ToolbarAction.CartAction) {
      throw IllegalArgumentException("Not Handled in this Activity")
    } else if (end is ToolbarAction.IconAction) {
      viewBinding.endButton.setOnClickListener {
        end.onClick.invoke()
      }
      viewBinding.endButton.setImageResource(end.res)
      val endFab: FloatingActionButton = viewBinding.endButton
      endFab.setVisible(true)
    } else {
      val endFab: FloatingActionButton = viewBinding.endButton
      endFab.setVisible(false)
    }
  }

  // Inflates the binding on first access and drops it when the activity is destroyed
  private class ViewBindingDelegate(
    private val activity: AppCompatActivity
  ) : ReadOnlyProperty<AppCompatActivity, ActivityOrderInStoreBinding> {

    /**
     * Null until the first read and again after onDestroy.
     */
    private var binding: ActivityOrderInStoreBinding? = null

    init {
      // Registered when the delegate is built, which happens as the activity is constructed, so
      // the observer is in place before any lifecycle callback.
      activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
          binding = null
        }
      })
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ActivityOrderInStoreBinding {
      val current = binding
      // A read after onDestroy finds null and inflates a fresh binding rather than returning the
      // old one.
      if (current == null) {
        val inflated = ActivityOrderInStoreBinding.inflate(activity.layoutInflater)
        binding = inflated
        return inflated
      }
      return current
    }
  }
}
