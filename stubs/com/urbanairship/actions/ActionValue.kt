// Stand-in for the Airship SDK action value (not served here): holds the value it is given.
package com.urbanairship.actions

class ActionValue(private val value: String?) {
    fun asString(): String? = value

    override fun toString() = value.toString()
}
