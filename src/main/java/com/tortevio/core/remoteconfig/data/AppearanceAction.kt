/*
 * Enum of two appearance actions, VIEW and CLICK, with no behaviour.
 */
package com.tortevio.core.remoteconfig.data

enum class AppearanceAction{
    VIEW,
    CLICK
}
