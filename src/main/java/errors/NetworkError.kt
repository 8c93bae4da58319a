package errors

import app.error4.ErrorMessage

/**
 * The error shown when the data could not be fetched from the network.
 */
class NetworkError : ErrorMessage()
