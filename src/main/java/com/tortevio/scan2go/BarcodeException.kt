/*
 * Exception that carries the failing barcode, with an optional response exception as its cause.
 */
package com.tortevio.scan2go

class BarcodeException(val barcode: String, throwable: S2GResponseException? = null) : Exception(throwable)
