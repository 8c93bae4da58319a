package errors

import app.error4.ErrorMessage

/**
 * The error shown when the data was fetched but holds nothing to show.
 */
class NoDataError : ErrorMessage()
