package resources

import com.tortevio.R

/**
 * Texts of the payment cards list's states (account/paymentcards).
 */
object FeatureStates {
    @JvmField val deleteCardErrorMessage = R.string.delete_card_error_message
    @JvmField val deleteCardErrorAction = R.string.delete_card_error_action
}
