/*
 * Refreshes the discount through the owning repository, stores it, then emits a success event with
 * the stored value; any throwable is swallowed.
 */
package com.tortevio.scan2go

import kotlinx.coroutines.CoroutineScope

internal class DiscountSyncContinuation(
  private val scope: CoroutineScope,
  private val owner: S2GRepositoryImpl
) {
  suspend operator fun invoke(unit: Unit) {
    try {
      owner.fetchDiscount()
        .also { owner.updateDiscount(it) }
        .also { owner.eventFlow().emit(CartEvent.SuccessEvent(owner.currentDiscount())) }
    } catch (throwable: Throwable) {
      // Failures while refreshing the discount are ignored.
    }
  }
}
