/*
 * Fixed set of seven drive types, compared by declaration order.
 */
package com.tortevio.core.repositories.journey.data

enum class DriveType {
    LOCKERS, DRIVE, PICKUP_POINT, FIRM_DRIVE, HYPER, SUPER, PROXY
}
