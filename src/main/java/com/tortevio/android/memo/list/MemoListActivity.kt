/*
 * Hosts a navigation container whose graph starts at the memo list route, shows each destination's
 * label in the toolbar, and wires the back and add buttons. Back walks up the navigation stack
 * before leaving the activity. The add button opens a bottom-sheet dialog through the injected
 * router, and a successful result opens the memo detail screen with the new list's id and name
 * once the activity is resumed. The binding is created on first access and cached until the
 * activity is destroyed.
 */
package com.tortevio.android.memo.list

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.android.memo.databinding.ActivityStoreModeWishlistBinding
import com.tortevio.core.NavDestinations
import com.tortevio.core.route.activity.MemoDetailRouteParameter
import com.tortevio.core.route.dialog.AddListToMemoBottomSheetDialogArgs
import app.dialogs.WishlistCreationResult
import app.util.runWhenResumed
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.ui.outline.RoundedOutlineProvider
import router.MemoDetailCallbacks
import routing.RouteDestinations
import dagger.Lazy
import javax.inject.Inject
import androidx.viewbinding.ViewBinding

class MemoListActivity : MemoListActivityBase() {
    /**
     * Lazy defers building the router until a click handler first calls get().
     */
    @Inject
    lateinit var _router: Lazy<MemoDetailCallbacks>

    private fun getNavHostFragment(): NavHostFragment {
        // The cast throws if the fragment with this id is missing or is not a NavHostFragment.
        return supportFragmentManager.findFragmentById(NavDestinations.navHost) as NavHostFragment
    }

    private fun getRouterValue() = _router.get()

    private fun onDestinationChanged(controller: androidx.navigation.NavController, destination: androidx.navigation.NavDestination, bundle: Bundle?) {
        viewBinding.titleToolbar.text = destination.label
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Results other than Success are ignored, so only a created list leads to the detail screen.
     */
    private fun onAddToMemoClicked(view: View) {
        getRouterValue()
            .createAddListToMemoRoute(this) { result ->
                if (result is WishlistCreationResult.Success) {
                    // The launch waits on runWhenResumed instead of running directly inside the
                    // dialog callback.
                    runWhenResumed {
                        getRouterValue()
                            .memoDetailRouteFromActivity(this@MemoListActivity)
                            .launch(
                                MemoDetailRouteParameter(
                                    result.wishlistId,
                                    result.wishlistName
                                )
                            )
                    }
                }
            }
            .showDialog(AddListToMemoBottomSheetDialogArgs(null, null))
    }

    // Inflates the binding on first access and drops it once the activity is destroyed.
    private class ViewBindingDelegate(
        private val activity: AppCompatActivity
    ) : ReadOnlyProperty<AppCompatActivity, ViewBinding> {
        private var binding: ViewBinding? = null

        init {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // A getValue call after destroy inflates a new binding, because the cache is
                    // empty again.
                    binding = null
                }
            })
        }

        /**
         * The first call inflates and stores the binding, and later calls return the same
         * instance.
         */
        override fun getValue(
            thisRef: AppCompatActivity,
            property: KProperty<*>
        ): ViewBinding = binding ?: ActivityStoreModeWishlistBinding.inflate(activity.layoutInflater).also { binding = it }
    }

    /**
     * The delegate is built during construction, so its destroy observer is registered before any
     * lifecycle event.
     */
    private val viewBindingDelegate = ViewBindingDelegate(this)

    /**
     * The cast holds because the delegate only ever inflates ActivityStoreModeWishlistBinding.
     */
    override val viewBinding: ActivityStoreModeWishlistBinding
        get() = viewBindingDelegate.getValue(this, ::viewBinding) as ActivityStoreModeWishlistBinding

    /**
     * setGraph would reset the back stack and the listener would be added twice if this ran on
     * every start.
     */
    private var navGraphSet = false

    private val viewModelLazy = viewModels<MemoListActivityViewModel>()

    public override val viewModel get() = viewModelLazy.value

    override fun onBackPressed() {
        // A non-null previous entry means navigateUp() handles back; only null falls through to the default
        // activity behaviour.
        if (getNavHostFragment().navController.previousBackStackEntry != null) {
            getNavHostFragment().navController.navigateUp()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs on every start; the route and destination listener are set once per activity instance,
     * while the click handlers are set again each time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        viewBinding.cardView.setOutlineProvider(RoundedOutlineProvider())
        if (!navGraphSet) {
            navGraphSet = true
            // The intent extras become the start destination's arguments.
            getNavHostFragment().navController.setGraph(RouteDestinations.MEMO_LIST, intent.extras)
            getNavHostFragment().navController.addOnDestinationChangedListener(::onDestinationChanged)
        }
        viewBinding.setOnBackClick(::onBackClicked)
        viewBinding.setOnAddToMemoClick(::onAddToMemoClicked)
    }
}
