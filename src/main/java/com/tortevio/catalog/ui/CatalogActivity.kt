/*
 * Hosts the catalog navigation graph and picks its first screen from the launch extras: a full
 * operation goes straight to detail, no operation and no id goes to the list, and an id alone
 * makes the view model load the operation. The loaded result arrives through handleResult, which
 * navigates to detail on a DismissResult and to the list otherwise. A destination listener
 * collapses the container for the detail fragment and restores its remembered height for other
 * screens, rebuilding the toolbar title and menu. containerHeight and hideContainerRunnable are
 * shared between the listener and onDestroy.
 */
package com.tortevio.catalog.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.catalog.CatalogDestinations
import com.tortevio.catalog.CatalogIds
import com.tortevio.catalog.CatalogLayout
import com.tortevio.catalog.databinding.ActivityCatalogBinding
import com.tortevio.catalog.ui.list.detail.CatalogDetailFragment
import com.tortevio.core.extension.dpToPx
import com.tortevio.core.repositories.store.data.Operation
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.data.UiState
import com.tortevio.ui.outline.OutlineClipProvider
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CatalogActivity :
    BaseActivity<ActivityCatalogBinding, CatalogViewModel>(CatalogLayout.activityCatalog) {

    /**
     * Each extra is read lazily on first access, and `as?` yields null when the key is missing or
     * holds another type.
     */
    private val operation by lazy { intent?.extras?.get("operation") as? CatalogDetailArgs }
    private val operationId by lazy { intent?.extras?.get("operation_id") as? Int }
    private val indexPagePosition by lazy { intent?.extras?.get("index_page_position") as? Int }

    /**
     * Zero means the container's original height has not been captured yet.
     */
    private var containerHeight: Int = 0

    private val hideContainerRunnable = Runnable { collapseContainer() }

    companion object

    private val viewModel by viewModel<CatalogViewModel> { parametersOf(operationId) }

    /**
     * Fed by the view model's state observer set up in setupViews.
     */
    private fun handleResult(uiState: UiState) {
        if (uiState is UiState.DismissResult<*>) {
            // Builds detail arguments from the loaded operation; preview is enabled only when it
            // has offers, and the index page position from the intent is passed through.
            val operation = uiState.value as Operation
            val catalogArgs = Bundle().apply {
                putParcelable(
                    "operation",
                    CatalogDetailArgs(
                        idCompany = operation.id.toString(),
                        codFamiglia = operation.publicationId.toString(),
                        title = operation.title,
                        dataStart = operation.dateStart,
                        dataEnd = operation.dateEnd,
                        isPreviewEnabled = operation.offers.isNotEmpty(),
                        indexPagePosition
                    )
                )
            }
            navHostFragment.navController.navigate(
                CatalogDestinations.catalogDetail,
                catalogArgs
            )
        } else {
            navHostFragment.navController.navigate(
                CatalogDestinations.catalogList,
                intent.extras
            )
        }
    }

    /**
     * Called from setupViews after the first navigation request.
     */
    private fun registerNavListener() {
        navHostFragment.navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination is FragmentNavigator.Destination) {
            val destinationClassPath = destination.className
            // Captured only once, while the height is non-zero, so it can be restored after the
            // detail screen has set it to 0.
            if (containerHeight == 0 && viewBinding.container.layoutParams.height != 0) {
                containerHeight = viewBinding.container.layoutParams.height
            }
            // A destination counts as the detail screen when its class name is contained in that
            // name.
            if (CatalogDetailFragment.javaClass.name.contains(destinationClassPath)) {
                // Height is set to 0 here, and the runnable later reassigns the params and
                // requests layout.
                viewBinding.container.layoutParams.height = 0
                postDelayed(hideContainerRunnable, 500)
            } else {
                // Deferred to the toolbar's message queue, so it runs after this listener callback
                // returns.
                viewBinding.toolbar.post {
                    updateToolbar(destination)
                }
                if (containerHeight != 0) {
                    val params = viewBinding.container.layoutParams
                    params.height = containerHeight
                    viewBinding.container.layoutParams = params
                    viewBinding.container.requestLayout()
                }
            }
        }
    }

    private fun updateToolbar(destination: FragmentNavigator.Destination) {
        // Labels containing "Dialog" leave the previous title in place.
        destination.label?.let {
            if (!it.contains("Dialog")) {
                viewBinding.title.text = it
            }
        }
        viewBinding.toolbar.menu.clear()
        // The menu is rebuilt by whichever fragment is the primary navigation fragment.
        navHostFragment.childFragmentManager.primaryNavigationFragment?.onCreateOptionsMenu(
            viewBinding.toolbar.menu,
            menuInflater
        )

        val newMargin: Int = dpToPx(48)
        val oldLayoutParams = viewBinding.title.layoutParams as FrameLayout.LayoutParams
        oldLayoutParams.marginStart = newMargin
        // With 48 dp converted to pixels, the start margin is always that value; the end margin is
        // 0 when the menu has items, otherwise the same value.
        oldLayoutParams.marginEnd = if (viewBinding.toolbar.menu.size() != 0) 0 else newMargin
        viewBinding.title.layoutParams = oldLayoutParams
    }

    private fun collapseContainer() {
        val params = viewBinding.container.layoutParams
        params.height = 0
        viewBinding.container.layoutParams = params
        viewBinding.container.requestLayout()
    }

    /**
     * Looked up anew on every access.
     */
    private val navHostFragment
        get() = this.supportFragmentManager.findFragmentById(CatalogIds.navHostFragment) as NavHostFragment

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun setupViews() {
        // Neither extra present: list; only the id present: load first; an operation present:
        // detail.
        if (operation == null && operationId == null) {
            navHostFragment.navController.navigate(
                CatalogDestinations.catalogList,
                intent.extras
            )
        } else if (operation == null) {
            // Navigation for this case happens later in handleResult.
            viewModel.loadOperation()
        } else {
            navHostFragment.navController.navigate(
                CatalogDestinations.catalogDetail,
                intent.extras
            )
        }

        registerNavListener()
        viewBinding.backButton.setOnClickListener(::onBackClicked)
        viewBinding.container.outlineProvider = OutlineClipProvider()

        viewModel.state.observe(this, ::handleResult)
    }

    override fun onBackPressed() {
        // Pops inside the navigation graph before leaving the activity.
        if (navHostFragment.navController.previousBackStackEntry != null) {
            navHostFragment.navController.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Drops a pending collapse when the activity is destroyed.
        viewBinding.container.removeCallbacks(hideContainerRunnable)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clears everything super wrote, so no saved state is restored.
        outState.clear()
    }
}
