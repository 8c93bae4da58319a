package com.tortevio.scan2go.model

/* ktlint-disable */

data class S2GResponse<T>(
    val content: T,
    val status: String
)
