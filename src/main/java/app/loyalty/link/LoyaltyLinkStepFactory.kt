/*
 * Lets callers build a step-two card-saving view model from a loyalty card type and card number.
 */
package app.loyalty.link

import com.tortevio.android.loyalty.model.TypeCardLoyalty
import com.tortevio.loyalty.link.step.two.SaveCardStepTwoViewModel

interface LoyaltyLinkStepFactory {
    fun createLinkStep(typeCardLoyalty: TypeCardLoyalty, cardNumber: String): SaveCardStepTwoViewModel
}
