/*
 * Exception with a fixed message, signalling that the account is blocked.
 */
package app.errors2

class AccountBlockedException : Exception("our account is blocked")
