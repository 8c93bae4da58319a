/*
 * Hosts a navigation graph that gates a flow behind login, then hands off to a webview or to a
 * card screen. Each resume checks the session: a logged-out user is sent to login, and a logged-in
 * user gets a loading state and a call to the view model's start. The view model answers through
 * three events. An error offers a retry, a missing card offers a deeplink, and success opens the
 * webview and closes this activity. The auth repository resolves lazily from the graph's store
 * owner, so the graph must be set before the repository is first read.
 */
package com.tortevio.defi_beltalix

import android.app.Activity
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.tortevio.core.CoreResources
import com.tortevio.core.deeplink.buildDeeplink
import com.tortevio.core.environment.Environment
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.core.repositories.auth.AuthRepository2
import com.tortevio.defi_beltalix.databinding.DefiBeltalixBinding
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.extensions.observe
import com.tortevio.ui.extensions.showConfirmDialog
import com.tortevio.ui.extensions.showErrorDialog
import com.tortevio.ui.transition.TransitionOptions
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class DefiBeltalixActivity : BaseActivity<DefiBeltalixBinding, DefiBeltalixViewModel>(DefiBeltalixLayouts.activityLayout) {

    // Scoped to the ViewModelStore of the navigation graph, so it is shared with its fragments
    private val authRepository: AuthRepository2 by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(DefiBeltalixIds.navHostId) as NavHostFragment
        val navController = navHostFragment.navController
        // Reading graph.id throws if setGraph has not run yet. That is why observeViewModel sets
        // the graph before it first reads the repository.
        val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
        // The nav controller and host fragment are handed to the repository as creation
        // parameters. The null qualifier selects the unqualified definition.
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(storeOwner) },
            AuthRepository2::class,
            { parametersOf(navController, navHostFragment) }
        )
    }
    private val defiViewModel by viewModel<DefiBeltalixViewModel>()

    private val navHostFragment
        get() = supportFragmentManager.findFragmentById(DefiBeltalixIds.navHostId) as NavHostFragment

    override fun observeViewModel() {
        // The intent extras become the arguments of the graph's start destination.
        this.navHostFragment.navController.setGraph(DefiBeltalixNavActions.navGraph, this.intent.extras)

        observe(this.authRepository.authResult, this) {
            // Only an OK result carrying this screen's auth tag starts loading. A cancelled login,
            // or a result tagged for another request, finishes the activity.
            if (it.requestTag == getString(DefiBeltalixStrings.authTag) && it.resultCode == Activity.RESULT_OK) {
                this.binding.setLoading(true)
                this.defiViewModel.start()
            } else {
                this.finish()
            }
        }
        observe(this.defiViewModel.errorEvent, this) {
            this.showErrorDialog(
                getString(DefiBeltalixStrings.errorTitle),
                getString(DefiBeltalixStrings.errorUnknownMessage)
            ) {
                // Retry shows loading again and repeats the same start call.
                this.binding.setLoading(true)
                defiViewModel.start()
            }.show()
        }
        observe(this.defiViewModel.cardMandatoryEvent, this) {
            // Loading is hidden before the dialog appears. The dialog is not cancelable, so the
            // user must either confirm, which navigates, or cancel, which finishes.
            this.binding.setLoading(false)
            this.showConfirmDialog(
                title = getString(DefiBeltalixStrings.information),
                message = getString(DefiBeltalixStrings.defiBeltalixCardMandatory),
                confirmText = getString(DefiBeltalixStrings.dialogPositive),
                showCancelButton = true,
                onCancel = { this.finish() }
            ) {
                // The card deeplink carries its parameter set to "true" and is resolved by the
                // same nav controller.
                val uri = this.buildDeeplink(
                    CoreResources.cardDeeplink,
                    getString(CoreResources.cardDeeplinkParam) to "true"
                )
                this.navHostFragment.findNavController().navigate(uri)
            }
                .setCancelable(false)
                .show()
        }

        observe(this.defiViewModel.navigateEvent, this) {
            this.binding.setLoading(false)
            // The webview receives the base web URL of the current environment, stored in the
            // bundle under the extra key below.
            val webParameters = WebviewParameter(Environment().current().webUrl)
            val bundle = Bundle().apply { putParcelable("EXTRA_WEBVIEW_PARAMETER", webParameters) }

            this.navHostFragment.findNavController().navigate(
                DefiBeltalixIds.webviewDestination,
                bundle,
                TransitionOptions.defaultOptions()
            )

            this.finish()
        }
    }

    override fun createViewModel() = this.defiViewModel

    /**
     * Back pops the nav stack while there is a current destination. The default behaviour
     * runs when there is none, or when nothing can be popped.
     */
    override fun onBackPressed() {
        if (this.navHostFragment.navController.currentDestination != null) {
            if (!this.navHostFragment.navController.popBackStack()) super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!this.authRepository.isLoggedIn()) {
            this.authRepository.requireLogin(
                this,
                message = getString(DefiBeltalixStrings.authRequiredMessage)
            ) {
                this.finish()
            }
        } else {
            // This runs on every resume while logged in, so start is called again each time the
            // activity returns to the foreground.
            this.binding.setLoading(true)
            this.defiViewModel.start()
        }
    }

    companion object
}
