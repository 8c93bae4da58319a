/*
 * General exception wrapping an optional response exception as its cause.
 */
package com.tortevio.scan2go

class WrappedException(throwable: S2GResponseException? = null) : Exception(throwable)
