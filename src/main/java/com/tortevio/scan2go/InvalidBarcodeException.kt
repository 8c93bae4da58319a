/*
 * Exception for a rejected barcode; the barcode is private, so callers cannot read it back.
 */
package com.tortevio.scan2go

class InvalidBarcodeException(private val barcode: String, throwable: S2GResponseException?) :
    Exception(throwable)
