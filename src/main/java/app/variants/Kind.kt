/*
 * Closed set of three singleton variants, so a when over Kind needs no else.
 */
package app.variants

sealed class Kind {
    object FirstKind : Kind()
    object SecondKind : Kind()
    object ThirdKind : Kind()
}
