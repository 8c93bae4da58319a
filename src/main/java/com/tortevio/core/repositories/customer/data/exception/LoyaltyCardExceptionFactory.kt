/*
 * Maps a caught Throwable to an app exception. An IOException becomes a NetworkException, HTTP 404
 * becomes a NotFoundException and HTTP 400 becomes an InvalidRefreshTokenException, which keeps no
 * reference to the HttpException; everything else is returned unchanged.
 */
package com.tortevio.core.repositories.customer.data.exception

import error.model.NetworkException
import app.error.NotFoundException

import java.io.IOException

import retrofit2.HttpException

class LoyaltyCardExceptionFactory {

    operator fun invoke(throwable: Throwable): Throwable =
        when (throwable) {
            is IOException -> NetworkException(throwable)
            is HttpException -> when (throwable.code()) {
                404 -> NotFoundException(throwable)
                400 -> InvalidRefreshTokenException()
                else -> throwable
            }
            else -> throwable
        }
}
