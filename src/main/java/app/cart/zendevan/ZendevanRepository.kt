package app.cart.zendevan

import app.cart.zendevan.data.Zendevan
import app.cart.zendevan.data.ShowZendevan

import io.reactivex.rxjava3.core.Observable

/**
 * Exposes Zendevan as a stream and accepts ShowZendevan updates.
 */
interface ZendevanRepository {

    fun observeZendevan(): Observable<Zendevan>
    fun updateZendevan(showZendevan: ShowZendevan)
}
