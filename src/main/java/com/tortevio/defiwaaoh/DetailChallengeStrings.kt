/*
 * Collects into one object the string resource ids of the challenge detail texts, the retry cards
 * and their action, the add-card prompt, the add-to-cart error, the cancelled sign-in and the
 * suppress confirmation. @JvmField turns each into a static field, so Java reads
 * DetailChallengeStrings.retryActionLabel with no getter and no INSTANCE.
 */
package com.tortevio.defiwaaoh

import com.tortevio.R

object DetailChallengeStrings {
    @JvmField val detailChallengeFirstMessage = R.string.detail_challenge_first_message
    @JvmField val detailChallengeSecondMessage = R.string.detail_challenge_second_message
    @JvmField val retryCardOneMessage = R.string.retry_card_one_message
    @JvmField val retryActionLabel = R.string.retry_action_label
    @JvmField val retryCardTwoMessage = R.string.retry_card_two_message
    @JvmField val retryCardThreeMessage = R.string.retry_card_three_message
    @JvmField val addCardMessage = R.string.add_card_message
    @JvmField val addCardSubMessage = R.string.add_card_sub_message
    @JvmField val addCardActionLabel = R.string.add_card_action_label
    @JvmField val addToCartError = R.string.add_to_cart_error
    @JvmField val signInCancelledTitle = R.string.sign_in_cancelled_title
    @JvmField val signInCancelledMessage = R.string.sign_in_cancelled_message
    @JvmField val suppress_challenge_title = R.string.suppress_challenge_title
    @JvmField val suppress_challenge_cancel = R.string.suppress_challenge_cancel
    @JvmField val suppress_challenge_confirm = R.string.suppress_challenge_confirm
}
