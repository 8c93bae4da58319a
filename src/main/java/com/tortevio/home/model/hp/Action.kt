/*
 * Lists the two action kinds, each carrying an identical string value.
 */
package com.tortevio.home.model.hp

enum class Action(val value: String) {
    URL("URL"),
    ONETRUST("ONETRUST")
}
