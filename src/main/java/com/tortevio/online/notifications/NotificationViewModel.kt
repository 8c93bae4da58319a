/*
 * Stores a flag saying the notification page was shown, then sends the user's choice through
 * actions to whoever subscribes.
 */
package com.tortevio.online.notifications

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.storage2.KeyValueStore
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

@HiltViewModel
class NotificationViewModel @Inject constructor(private val persistenceRepository: KeyValueStore) : BaseViewModel() {

	/**
	 * Has no replay, so each action reaches only the subscribers present when it is emitted.
	 */
	val actions: PublishSubject<NotificationAction> = PublishSubject.create()

	fun enableNotifications() {
		// Both paths write the same key before emitting, so skipping counts as shown too.
		persistenceRepository.putBoolean("KEY_NOTIFICATION_PAGE_ALREADY_SHOWN", true)
		actions.onNext(NotificationAction.EnableNotificationsAction)
	}

	fun skipNotifications() {
		persistenceRepository.putBoolean("KEY_NOTIFICATION_PAGE_ALREADY_SHOWN", true)
		actions.onNext(NotificationAction.SkipNotificationsAction)
	}

}
