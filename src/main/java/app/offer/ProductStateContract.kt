/*
 * Declares an empty marker interface that is flagged as deprecated.
 */
package app.offer

@Deprecated("remove this use interface")
interface ProductStateContract
