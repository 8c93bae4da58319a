package com.tortevio.core.viewmodel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class BottomBarViewModel @Inject constructor() : BaseViewModel() {

  /**
   * A PublishSubject replays nothing, so only subscribers present at emission receive an event.
   */
  private val events: PublishSubject<BottomBarEvent> = PublishSubject.create()
  /**
   * Exposed only as Observable, so callers cannot emit.
   */
  val viewState: Observable<BottomBarEvent> by lazy { events }
  /**
   * Public subject: any holder can both emit and observe tabs.
   */
  val tabs: PublishSubject<BottomTab> = PublishSubject.create()

  /**
   * Reset bottom bar back to initial state
   */
  fun reset() {
    events.onNext(BottomBarEvent.Reset)
  }

  /**
   * Navigate to a bottom bar tab and trigger an event to update ui.
   */
  fun navigateToTab(tab: BottomTab) {
    events.onNext(BottomBarEvent.NavigateToTab(tab))
  }

  fun hide() {
    events.onNext(BottomBarEvent.Hide)
  }

}
