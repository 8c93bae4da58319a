/*
 * Publishes deep-link actions to subscribers. dispatch picks the handler by the action's subtype,
 * and dispatchUrl or dispatchResult wraps the value in a fresh action of the same kind. That
 * action goes onto the single PublishSubject that viewState exposes.
 */
package com.tortevio.deeplink.repository.model

import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.deeplink.repository.model.DeepLinkAction.ResultAction
import com.tortevio.deeplink.repository.model.DeepLinkAction.UrlAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

open class DeepLinkViewModel : BaseViewModel() {

    /**
     * A PublishSubject keeps nothing, so an action dispatched while nobody subscribes to viewState
     * is lost.
     */
    private val actionSubject: PublishSubject<DeepLinkAction> = PublishSubject.create()
    private val lazyViewState by lazy { actionSubject }

    val viewState: Observable<DeepLinkAction>
        get() = lazyViewState

    fun dispatch(action: DeepLinkAction) {
        when (action) {
            is UrlAction -> dispatchUrl(action.url)
            is ResultAction -> dispatchResult(action.result)
        }
    }

    fun dispatchUrl(url: String) {
        actionSubject.onNext(UrlAction(url))
    }

    fun dispatchResult(deeplink: DeeplinkResult) {
        actionSubject.onNext(ResultAction(deeplink))
    }
}
