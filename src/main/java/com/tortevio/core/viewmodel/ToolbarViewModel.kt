/*
 * Relays toolbar show and hide requests to viewState subscribers as ToolbarEvents.
 */
package com.tortevio.core.viewmodel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class ToolbarViewModel @Inject constructor() : BaseViewModel() {

  /**
   * A PublishSubject does not replay, so observers subscribing after a call miss that event.
   */
  private val events = PublishSubject.create<ToolbarEvent>()
  val viewState: Observable<ToolbarEvent> by lazy { events }

  fun showToolbar(ui: ToolbarUi) {
    events.onNext(ToolbarEvent.ShowToolbar(ui))
  }

  fun hideToolbar() {
    events.onNext(ToolbarEvent.Hide)
  }

}
