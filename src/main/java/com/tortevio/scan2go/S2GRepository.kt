/*
 * Contract for the Scan&Go data layer: it starts, reads and clears a store session, reads,
 * refreshes and resets the cart, and takes barcode additions and product removals. The suspending
 * members must run in a coroutine. addBarcode and removeProduct return nothing, so the shown way
 * to observe cart changes is the CartEvent flow from getEvents. Callers need both coroutine and
 * RxJava types, because observeMessages returns a Single.
 */
package com.tortevio.scan2go

import kotlinx.coroutines.flow.SharedFlow
import com.tortevio.core.remoteconfig.data.QuickAccessScanToGo
import com.tortevio.scan2go.cart.model.Discount
import com.tortevio.scan2go.cart.model.Product
import com.tortevio.scan2go.cart.model.TransactionContent
import com.tortevio.scan2go.model.S2GSession
import io.reactivex.rxjava3.core.Single

interface S2GRepository {
    suspend fun startSession(storeId: String, isAuchanMinute: Boolean): S2GSession
    suspend fun getTransactionContent(): TransactionContent
    fun findQuickAccessConfig(storeParameter: String): QuickAccessScanToGo?
    fun getSession(): S2GSession
    /**
     * Nullable, so callers must handle the case where no cart is available.
     */
    fun getCart(): Discount?
    fun getEvents(): SharedFlow<CartEvent>
    fun observeMessages(): Single<String>
    suspend fun getStoreId(): String
    suspend fun refreshCart()
    suspend fun resetCart()
    suspend fun clearSession()
    suspend fun clearState()
    fun addBarcode(barcode: String)
    fun removeProduct(product: Product)
    suspend fun checkout()
}
