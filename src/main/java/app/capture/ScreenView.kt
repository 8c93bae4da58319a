/*
 * Pairs a screen name with an array of custom variables.
 */
package app.capture

import app.customvar.CustomVar

class ScreenView(
    val screenName: String,
    val customVars: Array<CustomVar>
)
