/*
 * Keeps the current ShowZendevan in memory, loading it from CartZendevanDataStore when the object
 * is built and saving it back on every update. Observers get a read-only view of a PublishSubject,
 * so they only see values emitted after they subscribe.
 */
package app.cart.zendevan

import app.cart.zendevan.data.CartZendevanDataStore
import app.cart.zendevan.data.Zendevan
import app.cart.zendevan.data.ShowZendevan

import app.cart.CartRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ZendevanRepositoryImpl(private val cartRepository: CartRepository, private val cartZendevanDataStore: CartZendevanDataStore) : ZendevanRepository {

    private val zendevanSubject: PublishSubject<Zendevan> = PublishSubject.create()
    /**
     * hide() stops callers from casting back to the subject and emitting their own values.
     */
    private val zendevanObservable: Observable<Zendevan> = zendevanSubject.hide()

    private var currentZendevan: ShowZendevan = this.cartZendevanDataStore.load()

    private fun setCurrentZendevan(value: ShowZendevan) {
        currentZendevan = value
        cartZendevanDataStore.save(value)
    }

    override fun observeZendevan(): Observable<Zendevan> = zendevanObservable

    override fun updateZendevan(showZendevan: ShowZendevan) {
        setCurrentZendevan(showZendevan)
    }
}
