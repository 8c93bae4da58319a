package com.tortevio.core.remoteconfig.data

enum class Feature{
    TICKET,
    VOUCHER,
    ACCOUNT,
    LOYALTY_DETAIL
}
