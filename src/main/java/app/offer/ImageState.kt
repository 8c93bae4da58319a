/*
 * Pairs an image URL with a flag that says whether it is enabled.
 */
package app.offer

data class ImageState(
    val url: String,
    val isEnable: Boolean,
)
