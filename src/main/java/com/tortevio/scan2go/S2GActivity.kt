/*
 * Hosts the scan-and-go flow: it sets up a navigation host whose fragments are routed through an
 * injected Router, then picks the start screen from the session state the view model emits. When
 * the view model asks for sign-in, it shows a confirmation dialog that launches the sign-in route,
 * and a non-null sign-in result reloads the view model. Error events become dialogs that offer a
 * retry or close the activity. Subscriptions made in onResume are disposed on pause, so each
 * resume rebuilds them without duplicating them.
 */
package com.tortevio.scan2go

import app.disposables.onPause
import app.disposables.onStop
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign
import app.error4.GenericErrorDialog
import app.disposables.addTo
import app.event.Event
import dagger.Lazy as InjectedProvider
import app.navigation.LauncherNavigator
import navigator.RouterFragmentNavigator
import app.router.Router
import app.ui.extensions.setVisible
import app.ui.extensions3.observeEvents
import app.util.buildOptionalCancelDialog
import app.util.buildYesNoDialog
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.runWhenResumed
import com.tortevio.core.viewmodel.ToolbarEvent
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.scan2go.databinding.ActivityS2gBinding
import com.tortevio.scan2go.model.StatusTripType
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class S2GActivity : S2GActivityBase() {

    // Inflated on first access and released when the activity is destroyed
    override val viewBinding: ActivityS2gBinding by object : ReadOnlyProperty<AppCompatActivity, ActivityS2gBinding> {
        // Cached binding: getValue returns it when set, otherwise it inflates a new one and stores
        // it.
        private var binding: ActivityS2gBinding? = null

        init {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ActivityS2gBinding =
            binding ?: ActivityS2gBinding.inflate(layoutInflater).also { binding = it }
    }

    override val viewModel: S2GViewModel by viewModels()

    private val toolbarViewModel: ToolbarViewModel by viewModels()

    /**
     * Becomes true once a sign-in prompt has been handled, and is reset only when the sign-in
     * callback runs while resumed, so repeated AskSignInState emissions show no second dialog.
     */
    private var dialogShown = false

    @Inject
    lateinit var _router: InjectedProvider<Router>

    private lateinit var signInRoute: LauncherNavigator

    /**
     * dagger.Lazy resolves the Router on the first get() and returns that same instance
     * afterwards.
     */
    private val router: Router
        get() = _router.get()

    /**
     * Lazy, so the router-backed navigator is added to the provider once, before the graph is set, on the first navigation.
     */
    private val navHostFragment: NavHostFragment by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.s2GNavHostFragment) as NavHostFragment
        navHostFragment.navController.navigatorProvider +=
            RouterFragmentNavigator(
                navHostFragment.requireContext(),
                navHostFragment.childFragmentManager,
                R.id.s2GNavHostFragment, router
            )
        navHostFragment.navController.setGraph(R.navigation.s2g_navigation)
        navHostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback runs only once the activity is resumed; a null result just clears the
        // prompt flag, so a later request can prompt again.
        signInRoute = router.openSignIn(this@S2GActivity) {
            runWhenResumed {
                dialogShown = false
                if (it != null) {
                    viewModel.load()
                }
            }
        }

        // Reading navHostFragment here runs its lazy setup before the first navigate. For example,
        // TRIP_CLOSED goes to the loading screen, and an unlisted status goes to the scanner; the
        // intent extras are passed as destination arguments.
        viewModel.getSessionState().observeEvents(this@S2GActivity) { state ->
            navHostFragment.navController.navigate(
                when (state.statusTrip) {
                    StatusTripType.CGU_WAITING -> R.id.firstTripTutorialFragment
                    StatusTripType.PRE_CASHING, StatusTripType.TRIP_CLOSED -> R.id.loadingFragment
                    else -> R.id.scannerFragment
                },
                intent.extras
            )
            viewBinding.setIsReady(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, so observers from earlier resumes are
        // removed first; otherwise each error event would open one dialog per past resume.
        viewModel.getErrorState().removeObservers(this)
        viewModel.getErrorState().observeEvents(this) {
            // Only GenericErrorDialog offers a retry through requestSession; any other error can
            // only close the activity.
            val dialog = if (it is GenericErrorDialog) {
                buildYesNoDialog(
                    title = it.dialogTitle,
                    message = it.dialogDescription,
                    actionPositive = {
                        viewModel.requestSession()
                    },
                    actionNegative = {
                        finish()
                    }
                )
            } else {
                buildOptionalCancelDialog(
                    title = it.dialogTitle,
                    message = it.dialogDescription,
                    hasCancelButton = false,
                    actionPositive = {
                        finish()
                    }
                )
            }
            dialog.show()
        }

        viewModel.actionState
            .observeOnMainObservable()
            .subscribe({
                if (it is SignInState.AskSignInState) {
                    // The flag is set even when a dialog was already shown, so only the first
                    // request since the last sign-in result opens a dialog.
                    if (!dialogShown) {
                        this.buildYesNoDialog(
                            title = getString(R.string.sign_in_required_title),
                            message = getString(R.string.sign_in_required_message),
                            actionPositive = { signInRoute.launch() },
                            actionNegative = { this.finish() }
                        ).apply {
                            // Not cancelable, so the user has to choose between signing in and
                            // leaving.
                            setCancelable(false)
                        }.show()
                    }
                    dialogShown = true
                }
            }, {
                Log.e(logTag(), "En error occurred", it)
                // The error is routed through the error state, so the observer above shows it as a
                // retry-or-close dialog.
                viewModel.getErrorState().value = Event(GenericErrorDialog(applicationContext))
            })
            .addTo(onPause)

        // Toolbar events, disposed on pause so that each resume subscribes again.
        toolbarViewModel.viewState.observeOnMainObservable().subscribe {
            Log.d(logTag(), "Receive $it")
            when (it) {
                is ToolbarEvent.ShowToolbar -> {
                    viewBinding.appBar.setVisible(true)
                    // The fab listener is set only on ShowToolbar; Hide leaves it in place.
                    viewBinding.fab.setOnClickListener { onBackPressed() }
                }
                is ToolbarEvent.Hide -> {
                    viewBinding.appBar.setVisible(false)
                }
            }
        }.addTo(onPause)
    }
}
