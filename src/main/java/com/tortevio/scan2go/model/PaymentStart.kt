package com.tortevio.scan2go.model

/* ktlint-disable */

data class PaymentStart(
    val callBackUrl: String
)
