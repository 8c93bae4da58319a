/*
 * The kinds an ActiveContext can have; the store helpers match STORE.
 */
package com.tortevio.android.journey.model

enum class ActiveContextType {
    GROCERY,
    ONLINE,
    STORE,
    UNKNOWN
}
