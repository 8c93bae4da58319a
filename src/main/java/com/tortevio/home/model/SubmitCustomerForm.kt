package com.tortevio.home.model

/**
 * The answers to a CRM form, sent with the form id, the channel, the request and the store.
 */
data class SubmitCustomerForm(
    val formId: String,
    val channel: String,
    val request: String,
    val storeId: String,
    val values: Map<String, String>,
)
