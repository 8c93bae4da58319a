package app.res

import com.tortevio.R

// Column headings of the delivery cost list of the home page store footer.
val DELIVERY_FEE_LEFT_COLUMN = R.string.delivery_fee_left_column
val DELIVERY_FEE_RIGHT_COLUMN = R.string.delivery_fee_right_column
