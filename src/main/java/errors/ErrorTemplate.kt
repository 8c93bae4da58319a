package errors

/**
 * The generic error shown when a list cannot be loaded.
 */
class ErrorTemplate
