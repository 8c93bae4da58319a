package app.cart.zendevan.data

import com.tortevio.core.route.dialog.AddProductZendevanBottomSheetDialogArgs

/**
 * A request to open the zendevan add-product sheet with these arguments.
 */
data class Zendevan(val args: AddProductZendevanBottomSheetDialogArgs)
