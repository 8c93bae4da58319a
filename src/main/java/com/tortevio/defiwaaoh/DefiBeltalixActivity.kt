/*
 * Hosts the challenge navigation screen. It listens to the view model's state stream, and for each
 * state it sets the nav host's graph with the route parameter under the "PARAMETER" key. Current
 * challenges start at the graph's declared start destination and future ones at main_dest. The nav
 * host is looked up lazily and gets a router-backed navigator the first time it is used. The view
 * binding comes from a nested delegate that inflates once and drops the binding when the activity
 * is destroyed, and the floating button acts as back.
 */
package com.tortevio.defiwaaoh

import app.disposables.lifecycleDisposables
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.disposables.addTo
import navigator.RouterFragmentNavigator
import routing.CoreRouter
import app.util.logTag
import app.util.observeOnMainObservable
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.defiwaaoh.databinding.ActivityDefiBeltalixBinding
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import dagger.Lazy

class DefiBeltalixActivity : DefiBeltalixActivityBase() {

    @Inject
    lateinit var _router: Lazy<CoreRouter>
    /**
     * Resolved from the Dagger Lazy only when the navigator below first needs it.
     */
    private val router by lazy { _router.get() }

    @Inject
    lateinit var browserTabs: BrowserTabs
    /**
     * This is lazy so the RouterFragmentNavigator is added to the provider only once, on first
     * access, which here happens inside the first state emission.
     */
    private val navHostFragment by lazy {
        (supportFragmentManager.findFragmentById(com.tortevio.core.R.id.nav_host_fragment) as NavHostFragment).apply {
            navController.navigatorProvider.addNavigator(
                RouterFragmentNavigator(
                    requireContext(),
                    childFragmentManager,
                    com.tortevio.core.R.id.nav_host_fragment,
                    router
                )
            )
        }
    }

    override val viewBinding: ActivityDefiBeltalixBinding by ViewBindingDelegate(this)
    override val viewModel by viewModels<DefiBeltalixViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.fab.setOnClickListener{
            this.onBackPressed()
        }

        viewModel.viewState.observeOnMainObservable()
            .subscribe { state ->
                Log.d(logTag(), "DefiBeltalixViewState($state)")
                when(state) {
                    is DefiBeltalixViewState.OpenCurrentChallenges -> {
                        with(navHostFragment) {
                            // Passing the resource id inflates the graph with its declared start
                            // destination, and the bundle becomes that destination's arguments.
                            navController.setGraph(
                                R.navigation.defi_beltalix_style,
                                bundleOf(
                                    "PARAMETER" to state.args
                                )
                            )
                        }
                    }
                    is DefiBeltalixViewState.OpenFutureChallenges -> {
                        with(navHostFragment) {
                            navController.let { navController ->
                                // Same graph, but started at a different destination
                                navController.navInflater.inflate(R.navigation.defi_beltalix_style).let { graph ->
                                    graph.setStartDestination(R.id.main_dest)
                                    navController.setGraph(
                                        graph,
                                        bundleOf(
                                            "PARAMETER" to state.args
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }.addTo(lifecycleDisposables())

        // This must run only after the subscription above exists, because the view model's state
        // subject does not replay and an earlier emission would be lost.
        viewModel.load()
    }

    class ViewBindingDelegate(private val activity: AppCompatActivity) :
        ReadOnlyProperty<AppCompatActivity, ActivityDefiBeltalixBinding> {
        private var binding: ActivityDefiBeltalixBinding? = null

        /**
         * Clearing on destroy keeps the cached binding from outliving the activity's views, and a
         * later read would inflate a new binding.
         */
        init {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        /**
         * Inflates on the first read and returns the cached binding on later reads.
         */
        override fun getValue(
            thisRef: AppCompatActivity,
            property: KProperty<*>
        ): ActivityDefiBeltalixBinding =
            this.binding ?: ActivityDefiBeltalixBinding.inflate(activity.layoutInflater)
                .also { this.binding = it }
    }
}
