/*
 * Keeps only the low 24 bits, so ARGB 0xFF112233 formats as #112233.
 */
package app.util

fun Int.toHexColorString() = String.format("#%06x", this and 0xFFFFFF)
