/*
 * Base view model with overridable page-tracking hooks and a lazily created CompositeDisposable
 * for subclass subscriptions, cleared when the view model is cleared.
 */
package com.tortevio.core.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

  open val displayType: String? = null
  open val pageType: String = ""
  open val pageSubType: String = ""
  open fun onTrackPage() {}

  private val _compositeDisposable = lazy { CompositeDisposable() }

  protected val compositeDisposable: CompositeDisposable by _compositeDisposable

  override fun onCleared() {
    super.onCleared()
    unsubscribe()
  }

  fun unsubscribe() {
    // Avoids creating the disposable just to clear it; clear leaves it reusable afterwards.
    if (_compositeDisposable.isInitialized()) {
      compositeDisposable.clear()
    }
  }

}
