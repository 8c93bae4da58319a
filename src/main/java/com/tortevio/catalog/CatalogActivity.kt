/*
 * Hosts the catalog screens in a navigation host driven by two view models. On each start it
 * observes the page state to set the graph's start destination, either the list or the detail with
 * arguments. It also subscribes to toolbar events that show, hide and fill the app bar and its two
 * buttons. load is called last, so the state arrives after both listeners exist.
 */
package com.tortevio.catalog

import app.disposables.onStop
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.catalog.detail.CatalogDetailFragmentArgs
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.catalog.databinding.ActivityCatalogBinding
import com.tortevio.core.NavDestinations
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarEvent
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import app.disposables.addTo
import app.ui.extensions.setVisible
import javax.inject.Inject
import app.util.logTag
import app.util.observeOnMainObservable

/**
 * This activity takes care of catalog feature, currently can display a list of operations
 * and operation detail.
 */
class CatalogActivity: CatalogActivityBase() {

	@Inject
	lateinit var browserTabs: BrowserTabs

	override val viewBinding: ActivityCatalogBinding by ViewBindingDelegate(this)

	override val viewModel: CatalogActivityViewModel by viewModels()

	private val toolbarViewModel: ToolbarViewModel by viewModels()

	override fun onBackPressed() {
		val navHost = findNavHostFragment()
		val navController = navHost.navController
		// Pops the nav back stack while there is an entry below the current one; otherwise
		// default back handling runs.
		if (navController.previousBackStackEntry != null) {
			findNavHostFragment().navController.popBackStack()
		} else {
			super.onBackPressed()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Clears whatever the superclass wrote, fragment and navigation state included, so a
		// recreated activity starts with an empty nav host and the graph is set again from the
		// view model state in onStart.
		outState.clear()
	}

	override fun onStart() {
		super.onStart()
		// onStart runs on every return to the foreground, so earlier observers are removed first
		// to avoid handling each state more than once.
		viewModel.state.removeObservers(this)
		viewModel.state.observe(this) { state ->
			if (state is CatalogState.DetailPage) {
				val bundle = CatalogDetailFragmentArgs.CatalogDetailFragmentArgsBuilder(state.catalogId, state.label, state.page)
						.build()
						.toBundle()

				val nav = findNavHostFragment().navController
				val navInflater = nav.navInflater
				// Set the graph with the detail as start destination so it receives the arguments
				val graph =
					navInflater.inflate(CatalogResourceIdsThird.resourceId).apply {
						setStartDestination(CatalogDestinations.catalogDetail)
					}
				// Only a nav host with no destination gets the graph, so a state posted again
				// after a restart leaves the user's current navigation in place.
				if (nav.currentDestination == null) {
					nav.setGraph(graph, bundle)
				}
			} else if (state is CatalogState.ListPage) {
				if (findNavHostFragment().navController.currentDestination == null) {
					findNavHostFragment().navController.setGraph(CatalogResourceIdsThird.resourceId)
				}
			}
		}
		toolbarViewModel.viewState.observeOnMainObservable().subscribe {
			Log.d(logTag, "Receive $it")
			if (it is ToolbarEvent.ShowToolbar) {
				viewBinding.appBar.setVisible(true)
				val ui = it.ui
				val startAction: ToolbarAction?;
				val endAction: ToolbarAction?;

				// Search bars are not shown here; only their buttons are applied, and the title
				// view is left as it was.
				if (ui is ToolbarUi.SearchBar) {
					Log.w(logTag, "OrderActivity doesn't support SearchBar, just button will be configure")
					startAction = ui.startButton
					endAction = ui.endButton
				} else if (ui is ToolbarUi.Title) {
					val titleBar = viewBinding.titleText
					titleBar.setVisible(true)
					titleBar.text = ui.title.resolve(titleBar.context)
					startAction = ui.startButton
					endAction = ui.endButton
				} else {
					return@subscribe
				}
				updateActionButtons(startAction, endAction)
			} else if (it is ToolbarEvent.Hide) {
				viewBinding.appBar.setVisible(false)
			}
		}.addTo(onStop)

		// Runs on every start, after the observers are attached, so each return to the foreground
		// posts the state again; the nav graph is set only while the nav host has no destination.
		viewModel.load()
	}

	/**
	 * An IconAction gets its icon, click listener and visibility; null or any other non-cart
	 * action hides the button; a CartAction throws. The start side is applied before the end side
	 * is checked.
	 */
	private fun updateActionButtons(
		startAction: ToolbarAction?,
		endAction: ToolbarAction?
	) {
		if (startAction is ToolbarAction.CartAction) {
			throw IllegalArgumentException("Not Handled in this Activity")
		}
		if (startAction is ToolbarAction.IconAction) {
			viewBinding.startButton.setOnClickListener { onStartButtonClick(startAction, it) }
			viewBinding.startButton.setImageResource(startAction.res)
			viewBinding.startButton.setVisible(true)
		} else {
			viewBinding.startButton.setVisible(false)
		}

		if (endAction is ToolbarAction.CartAction) {
			throw IllegalArgumentException("Not Handled in this Activity")
		}
		if (endAction is ToolbarAction.IconAction) {
			viewBinding.endButton.setOnClickListener { onEndButtonClick(endAction, it) }
			viewBinding.endButton.setImageResource(endAction.res)
			viewBinding.endButton.setVisible(true)
		} else {
			viewBinding.endButton.setVisible(false)
		}
	}

	/**
	 * The cast fails if no fragment with id NavDestinations.navHost is found or it is not a
	 * NavHostFragment.
	 */
	private fun findNavHostFragment(): NavHostFragment =
			supportFragmentManager.findFragmentById(NavDestinations.navHost) as NavHostFragment

	/**
	 * The listener is only installed for IconAction, so the cast holds; the clicked view is
	 * unused.
	 */
	private fun onStartButtonClick(action: ToolbarAction, view: View) {
		return (action as ToolbarAction.IconAction).onClick()
	}

	private fun onEndButtonClick(action: ToolbarAction, view: View) {
		return (action as ToolbarAction.IconAction).onClick()
	}
}
