package app.loyalty.link

import app.analytics2.AnalyticsManager
import app.loyalty.LoyaltyService
import com.tortevio.android.loyalty.model.TypeCardLoyalty
import com.tortevio.loyalty.link.step.two.SaveCardStepTwoViewModel
import javax.inject.Inject

/**
 * Builds the second link step's view model with the loyalty service and analytics it needs.
 */
class LoyaltyLinkStepFactoryImpl @Inject constructor(
    private val loyaltyRepository: LoyaltyService,
    private val analyticsManager: AnalyticsManager,
) : LoyaltyLinkStepFactory {

    override fun createLinkStep(typeCardLoyalty: TypeCardLoyalty, cardNumber: String): SaveCardStepTwoViewModel =
        SaveCardStepTwoViewModel(typeCardLoyalty, cardNumber, loyaltyRepository, analyticsManager)
}
