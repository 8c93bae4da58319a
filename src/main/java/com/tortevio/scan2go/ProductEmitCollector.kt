/*
 * Handles each cart action by first emitting an empty event, then adding a barcode or removing a
 * product through the repository. A failure becomes an error event tied to that action.
 * Cancellation is handed to the repository's cancellation handler instead.
 */
package com.tortevio.scan2go

import kotlinx.coroutines.CoroutineScope
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import app.util.logTag
import java.util.concurrent.CancellationException

internal class ProductEmitCollector(
  private val owner: S2GRepositoryImpl,
  private val scope: CoroutineScope
) : FlowCollector<CartAction> {
  override suspend fun emit(value: CartAction) {
    // The empty event is emitted before the action runs, so collectors receive it even when the
    // action then fails.
    owner.eventFlow().emit(CartEvent.EmptyEvent)
    try {
      when (value) {
        is CartAction.Add    -> value.barcode.let { barcode ->
          owner.addBarcode(barcode = barcode)
        }
        is CartAction.Remove -> value.product.let { product ->
          owner.removeProduct(product = product)
        }
      }
    } catch (throwable: Throwable) {
      // Every failure is logged, including cancellation, before it is sorted.
      Log.e(scope.logTag(), "En error occured", throwable)
      // Cancellation gets no error event. For an add, an InvalidBarcodeException passes through
      // unchanged, and a ResponseNotContentException is wrapped with the barcode. Anything else
      // becomes a BarcodeException without the cause. A removal always yields a ProductException,
      // which carries the cause only when it is a ResponseNotContentException.
      if (throwable is CancellationException)
        owner.handleCancellation()
      else when (value) {
        is CartAction.Add    ->
          owner.eventFlow().emit(
            CartEvent.ErrorEvent(
              throwable = when (throwable) {
                is InvalidBarcodeException     -> throwable
                is ResponseNotContentException -> BarcodeException(
                  barcode = value.barcode,
                  throwable = throwable
                )
                else                           -> BarcodeException(barcode = value.barcode)
              }
            )
          )
        is CartAction.Remove ->
          owner.eventFlow().emit(
            CartEvent.ErrorEvent(
              ProductException(
                product = value.product,
                throwable = throwable as? ResponseNotContentException
              )
            )
          )
      }
    }
  }
}
