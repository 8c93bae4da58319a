/*
 * Hosts the Compose notification screen and reacts to the actions its view model emits.
 * onCreateView renders ComposeNotificationView bound to the view model. onResume subscribes to the
 * view model's action stream and delivers each action on the main thread. Both actions pop the
 * back stack, and the enable action also turns on Urban Airship user notifications.
 */
package com.tortevio.online.notifications

import app.disposables.onPause
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.disposables.addTo
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import app.notifications.ComposeNotificationView
import app.notifications.NotificationFragmentBase
import app.util.observeOnMainObservable
import app.util.subscribeOnIoObservable
import com.urbanairship.UAirship

class NotificationFragment : NotificationFragmentBase() {

	private val viewModelDelegate = viewModels<NotificationViewModel>()
	override val viewModel: NotificationViewModel by viewModelDelegate

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			setContent {
				ComposeNotificationView(viewModel = viewModel)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Both actions close this screen; enabling also turns on user notifications.
		viewModel.actions.hide().subscribeOnIoObservable().observeOnMainObservable()
			.subscribe { action ->
				if (action == NotificationAction.EnableNotificationsAction) {
					NavigationHelper.findNavController(this).popBackStack()
					UAirship.shared().pushManager.userNotificationsEnabled = true
				} else if (action == NotificationAction.SkipNotificationsAction) {
					NavigationHelper.findNavController(this).popBackStack()
				}
			}.addTo(onPause)
	}

}
