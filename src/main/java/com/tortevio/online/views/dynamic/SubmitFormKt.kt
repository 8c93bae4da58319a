/*
 * Packs validated values into a SubmitCustomerForm and drops empty ones. A repeated key keeps its
 * last value, because a later put replaces an earlier one.
 */
package com.tortevio.online.views.dynamic

import com.tortevio.home.model.SubmitCustomerForm

fun List<FormResult.ValueResult>.toSubmitForm(
    formId: String,
    request: String,
    storeId: String,
): SubmitCustomerForm {
    val submittedValues = HashMap<String, String>().apply {
        this@toSubmitForm.forEach { if (it.value.isNotEmpty()) put(it.key, it.value) }
    }

    return SubmitCustomerForm(
        formId,
        "APP",
        request,
        storeId,
        submittedValues,
    )
}
