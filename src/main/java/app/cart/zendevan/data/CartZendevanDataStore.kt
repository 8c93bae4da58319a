package app.cart.zendevan.data

import app.storage2.KeyValueStore

/**
 * Keeps the zendevan visibility in the key-value store; SHOW when nothing was saved.
 */
class CartZendevanDataStore(private val store: KeyValueStore) {
    fun load(): ShowZendevan = store.readString(KEY)?.let(ShowZendevan::valueOf) ?: ShowZendevan.SHOW

    fun save(value: ShowZendevan) {
        store.putString(KEY, value.name)
    }

    private companion object {
        const val KEY = "cart_zendevan_visibility"
    }
}
