package com.tortevio.defiwaaoh

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import app.remoteconfig.RemoteConfig
import com.tortevio.core.route.activity.DefiBeltalixRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class DefiBeltalixViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository,
    private val configManager: RemoteConfig,
) : BaseViewModel() {
    private val routeParameter: DefiBeltalixRouteParameter? = savedStateHandle["PARAMETER"]

    private val stateSubject: PublishSubject<DefiBeltalixViewState> = PublishSubject.create()
    /**
     * hide() exposes only the Observable, so callers cannot push states into stateSubject.
     */
    val viewState: Observable<DefiBeltalixViewState> = stateSubject.hide()

    /**
     * Null, or any parameter other than the two subtypes, falls back to CurrentChallenges with
     * default arguments (a Redeem one is passed on, for the dashboard to apply its code). Each call emits one state.
     */
    fun load() {
        stateSubject.onNext(
            when (routeParameter) {
                is DefiBeltalixRouteParameter.CurrentChallenges -> DefiBeltalixViewState.OpenCurrentChallenges(routeParameter)
                is DefiBeltalixRouteParameter.FutureChallenges -> DefiBeltalixViewState.OpenFutureChallenges(routeParameter)
                else -> DefiBeltalixViewState.OpenCurrentChallenges(routeParameter as? DefiBeltalixRouteParameter.Redeem ?: DefiBeltalixRouteParameter.CurrentChallenges())
            }
        )
    }
}
