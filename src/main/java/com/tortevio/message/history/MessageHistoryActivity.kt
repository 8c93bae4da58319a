/*
 * Hosts the message history navigation graph. onCreate first resolves the NavHostFragment, which
 * registers a router-backed navigator on it, then sets the graph with the intent's extras as
 * arguments and wires the back button. The view binding comes from a delegate that inflates it on
 * first read and drops it when the activity is destroyed. The router is taken from its injected
 * Lazy only when the navigator is built.
 */
package com.tortevio.message.history

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.NavDestinations
import com.tortevio.message.history.databinding.ActivityMessageHistoryBinding
import javax.inject.Inject
import kotlin.reflect.KProperty
import navigator.RouterFragmentNavigator
import routing.CoreRouter
import dagger.Lazy

class MessageHistoryActivity : BaseMessageHistoryActivity() {

    // region DI
    @Inject
    lateinit var _router: Lazy<CoreRouter>
    // endregion

    // region Router

    private val router: CoreRouter by lazy { _router.get() }

    // endregion

    override val viewBinding: ActivityMessageHistoryBinding by ActivityBindingDelegate(this)

    /**
     * Resolved on first access, which is in onCreate after super.onCreate. RouterFragmentNavigator is
     * added inside the lazy block, so it is registered exactly once and before setGraph, letting
     * destinations that need it be inflated.
     */
    private val navHostFragmentLazy = lazy<NavHostFragment>() {
        // The cast fails if the container holds no NavHostFragment, so the layout must already be
        // in place when this first runs.
        val navHostFragment = supportFragmentManager
            .findFragmentById(NavDestinations.navHostContainer) as NavHostFragment
        navHostFragment.navController.navigatorProvider.run {
            addNavigator(
                RouterFragmentNavigator(
                    navHostFragment.requireContext(),
                    navHostFragment.childFragmentManager,
                    NavDestinations.navHostContainer,
                    router,
                )
            )
        }
        return@lazy navHostFragment
    }

    private val navHostFragment: NavHostFragment
        get() = navHostFragmentLazy.value

    override val viewModel: MessageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = intent.extras
        // Extras may be null when the intent carries none, in which case the graph starts with no
        // arguments.
        navHostFragment.navController.setGraph(MessageHistoryStyles.themeMessageHistory, args)
        viewBinding.backButton.setOnClickListener(::onBackClicked)
    }


    /**
     * Caches one binding per activity instance and ties its lifetime to the activity's lifecycle
     * through the observer.
     */
    private class ActivityBindingDelegate(
        val activity: AppCompatActivity
    ) : DefaultLifecycleObserver {
        private var binding: ActivityMessageHistoryBinding? = null

        /**
         * Registering in init attaches the observer as soon as the property is initialised, before
         * any binding is read.
         */
        init {
            activity.lifecycle.addObserver(this)
        }

        operator fun getValue(
            thisRef: AppCompatActivity,
            property: KProperty<*>
        ): ActivityMessageHistoryBinding {
            // The local copy lets the null check smart-cast the mutable field.
            val binding = binding
            if (binding != null) {
                return binding
            }

            // Inflated with the activity's own layoutInflater and kept until onDestroy.
            val newBinding = ActivityMessageHistoryBinding.inflate(activity.layoutInflater)
            this.binding = newBinding

            return newBinding
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Clearing the reference lets the old views be collected. A read after this would
            // inflate a fresh binding.
            binding = null
        }

    }

    // region Listeners
    private fun onBackClicked(view: View) {
        // Routes the toolbar button through the same back handling as the system back key.
        onBackPressed()
    }
    // endregion
}
