package com.tortevio.android.search.model.exceptions

/**
 * Exception for handling new redirect url
 */
class RedirectUrlException(val url: String) : Exception()
