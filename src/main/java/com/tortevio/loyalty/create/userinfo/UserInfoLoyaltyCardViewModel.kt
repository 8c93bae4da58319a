/*
 * Echoes submitted names back as actions: each submitParameter call emits one Success on
 * actionState to whoever is subscribed.
 */
package com.tortevio.loyalty.create.userinfo

import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.loyalty.create.pin.PinUserParameter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class UserInfoLoyaltyCardViewModel : BaseViewModel() {
    /**
     * PublishSubject replays nothing, so subscribers miss actions sent before they subscribed.
     */
    private val actionsSubject = PublishSubject.create<UserInfoLoyaltyCardAction>()

    fun submitParameter(pinUserParameter: PinUserParameter) {
        actionsSubject.onNext(UserInfoLoyaltyCardAction.Success(pinUserParameter))
    }

    /**
     * hide() exposes the stream read-only, so callers cannot push actions.
     */
    val actionState: Observable<UserInfoLoyaltyCardAction> = actionsSubject.hide()



}
