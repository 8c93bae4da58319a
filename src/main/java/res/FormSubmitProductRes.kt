package res

import com.tortevio.R

/** Title of the no-result form screen. */
val titleRes = R.string.form_submit_product_title

/** Message shown once the form is sent. */
val messageRes = R.string.form_submit_product_message
