/*
 * Purchase kinds; parcels store constant names, so renaming breaks unparcelling.
 */
package com.tortevio.core.repositories.customer.myauchan.data.purchase

enum class PurchaseType {
    AUCHAN_FR,
    AUCHAN_DRIVE,
    TICKET_DEMAT,
    S2G_DEMAT,
    UNKNOWN
}
