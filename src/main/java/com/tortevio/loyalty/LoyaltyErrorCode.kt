/*
 * Publishes string resource IDs as @JvmField constants for Java and Kotlin callers. Alongside
 * error and failure messages it carries card descriptions, step titles and descriptions, labels
 * and screen titles, and no member has any behaviour.
 */
package com.tortevio.loyalty

import com.tortevio.R

/**
 * The string resources of the loyalty screens.
 */
object LoyaltyErrorCode {
    /**
     * PREFERENCES_TITLE alone keeps an upper-case name, so references from Java or Kotlin must use
     * exactly that spelling.
     */
    @JvmField val PREFERENCES_TITLE = R.string.loyalty_preferences_title
    /**
     * From here on fields are sorted by name, so the four beltalix description pieces appear as
     * first bold, middle, second bold, start, not in reading order.
     */
    @JvmField val auchanDescription = R.string.loyalty_store_card_description
    @JvmField val auchanDescriptionBold = R.string.loyalty_store_card_description_bold
    @JvmField val beltalixDescriptionFirstBold = R.string.loyalty_beltalix_description_first_bold
    @JvmField val beltalixDescriptionMiddle = R.string.loyalty_beltalix_description_middle
    @JvmField val beltalixDescriptionSecondBold = R.string.loyalty_beltalix_description_second_bold
    @JvmField val beltalixDescriptionStart = R.string.loyalty_beltalix_description_start
    @JvmField val cardDeleteError = R.string.loyalty_card_delete_error
    @JvmField val cardsLoadError = R.string.loyalty_cards_load_error
    @JvmField val expired = R.string.loyalty_expired
    @JvmField val financeDescription = R.string.loyalty_finance_description
    @JvmField val financeDescriptionBold = R.string.loyalty_finance_description_bold
    @JvmField val generic = R.string.loyalty_generic
    @JvmField val genericFailureMessage = R.string.loyalty_generic_failure_message
    @JvmField val linkPendingMessage = R.string.loyalty_link_pending_message
    @JvmField val passkitError = R.string.loyalty_passkit_error
    @JvmField val preferenceUpdateError = R.string.loyalty_preference_update_error
    @JvmField val rejected = R.string.loyalty_rejected
    @JvmField val retryLabel = R.string.loyalty_retry_label
    @JvmField val serverFailureMessage = R.string.loyalty_server_failure_message
    @JvmField val signInRequired = R.string.loyalty_sign_in_required
    /**
     * Each of the five steps has a title and a description string; sorted by name they run five,
     * four, one, three, two rather than in step order.
     */
    @JvmField val stepFiveDescription = R.string.loyalty_step_five_description
    @JvmField val stepFiveTitle = R.string.loyalty_step_five_title
    @JvmField val stepFourDescription = R.string.loyalty_step_four_description
    @JvmField val stepFourTitle = R.string.loyalty_step_four_title
    @JvmField val stepOneDescription = R.string.loyalty_step_one_description
    @JvmField val stepOneTitle = R.string.loyalty_step_one_title
    @JvmField val stepThreeDescription = R.string.loyalty_step_three_description
    @JvmField val stepThreeTitle = R.string.loyalty_step_three_title
    @JvmField val stepTwoDescription = R.string.loyalty_step_two_description
    @JvmField val stepTwoTitle = R.string.loyalty_step_two_title
    @JvmField val toolbarTitle = R.string.loyalty_toolbar_title
    @JvmField val validationFailureMessage = R.string.loyalty_validation_failure_message
}
