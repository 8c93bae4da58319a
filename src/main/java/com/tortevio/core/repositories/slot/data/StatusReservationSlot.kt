/*
 * Lists the states a slot reservation can report, including UNKNOWN.
 */
package com.tortevio.core.repositories.slot.data

enum class StatusReservationSlot {
    PENDING,
    CONFIRMED,
    REFUSED,
    UNKNOWN
}
