package app.res

import com.tortevio.R

/** Message of a failed form submission. */
val submitErrorMessageId = R.string.form_submit_error
