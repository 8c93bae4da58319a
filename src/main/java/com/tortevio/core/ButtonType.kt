/*
 * Two button styles; GenericData always picks Primary for its subtypes.
 */
package com.tortevio.core

sealed class ButtonType {
    object Primary: ButtonType()
    object Secondary: ButtonType()
}
