/*
 * Exception built from a response, copying the response's status so callers can branch on it.
 */
package com.tortevio.scan2go

import com.tortevio.scan2go.model.S2GResponse

class S2GResponseException(
    response: S2GResponse<*>,
    message: String?
) : Exception(message) {
    val status: String = response.status
}
