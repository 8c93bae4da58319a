/*
 * Maps a Throwable to an app exception: an IOException becomes a NetworkException and HTTP 404
 * becomes a NotFoundException, each wrapping the original. Other HTTP codes and other types are
 * returned as they are, and 400 gets no special case.
 */
package com.tortevio.core.repositories.customer.data.exception

import error.model.NetworkException
import app.error.NotFoundException

import java.io.IOException

import retrofit2.HttpException

class OrderExceptionFactory {

    operator fun invoke(throwable: Throwable): Throwable =
        when (throwable) {
            is IOException -> NetworkException(throwable)
            is HttpException -> when (throwable.code()) {
                404 -> NotFoundException(throwable)
                else -> throwable
            }
            else -> throwable
        }
}
