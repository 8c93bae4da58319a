/*
 * Names four text slots of a product, from title to bottom text.
 */
package app.home.store

enum class ProductTextPart { TITLE, TOP_TEXT, SUBTITLE, BOTTOM_TEXT }
