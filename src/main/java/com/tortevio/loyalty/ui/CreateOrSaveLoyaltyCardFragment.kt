/*
 * Shows the loyalty start screen, which has two option buttons leading to other navigation
 * destinations and five promotional banners built from string and drawable resources. setupBanners
 * calls the base version first, then sets the banners and click listeners. trackScreen reports the
 * screen to analytics.
 */
package com.tortevio.loyalty.ui

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.tortevio.core.analytics.trackOnScreen
import com.tortevio.loyalty.LoyaltyDrawables
import com.tortevio.loyalty.LoyaltyIds
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.LoyaltyStrings
import com.tortevio.loyalty.databinding.CreateOrSaveLoyaltyCardBinding
import com.tortevio.loyalty.ui.binding.LoyaltyBannerItem
import com.tortevio.ui.base.BaseFragment

class CreateOrSaveLoyaltyCardFragment
    : BaseFragment<CreateOrSaveLoyaltyCardBinding, ViewModel>(LoyaltyLayouts.createOrSaveLayout) {

    private fun onOptionOneClicked(view: View) {
        val actionId = LoyaltyIds.optionOne
        // Navigate only when the current destination offers this action
        val currentDestination = findNavController().currentDestination
        // Without this check, a second tap that arrives after navigation has left this destination
        // would call navigate with an action the new destination lacks, and the navigation library
        // answers that with an exception.
        if (currentDestination != null && currentDestination.getAction(actionId) != null) {
            findNavController().navigate(actionId)
        }
    }

    private fun onOptionTwoClicked(view: View) {
        val actionId = LoyaltyIds.optionTwo
        // Navigate only when the current destination offers this action
        val currentDestination = findNavController().currentDestination
        // This is the same guard as for the first option, applied to the second action id.
        if (currentDestination != null && currentDestination.getAction(actionId) != null) {
            findNavController().navigate(actionId)
        }
    }

    override fun setupBanners() {
        super.setupBanners()
        binding.setOnOptionOneClickListener(::onOptionOneClicked)
        binding.setOnOptionTwoClickListener(::onOptionTwoClicked)
        val titleBannerOne = getString(LoyaltyStrings.titleBannerBio)
        val labelBannerOne = getString(LoyaltyStrings.labelBannerBio)
        val imageOne = LoyaltyDrawables.bioImage
        // Each LoyaltyBannerItem gets an id string from "1" to "5", a title, a third string value,
        // a label and a drawable. The titles and labels are resolved from resources here, so the
        // fragment must be attached.
        binding.setBannerOne(LoyaltyBannerItem("1", titleBannerOne, "10", labelBannerOne, imageOne))
        val titleBannerTwo = getString(LoyaltyStrings.titleBannerBaby)
        val labelBannerTwo = getString(LoyaltyStrings.labelBannerBaby)
        val imageTwo = LoyaltyDrawables.babyImage
        binding.setBannerTwo(LoyaltyBannerItem("2", titleBannerTwo, "10", labelBannerTwo, imageTwo))
        val titleBannerThree = getString(LoyaltyStrings.titleBannerAlimentaire)
        val labelBannerThree = getString(LoyaltyStrings.labelBannerAlimentaire)
        val ImageThree = LoyaltyDrawables.foodImage
        binding.setBannerThree(LoyaltyBannerItem("3", titleBannerThree, "5", labelBannerThree, ImageThree))
        val titleBannerFour = getString(LoyaltyStrings.titleBannerDiscount)
        val labelBannerFour = getString(LoyaltyStrings.labelBannerDiscount)
        val ImageFour = LoyaltyDrawables.discountImage
        binding.setBannerFour(LoyaltyBannerItem("4", titleBannerFour, "50", labelBannerFour, ImageFour))
        val titleBannerFive = getString(LoyaltyStrings.titleBannerOffers)
        val labelBannerFive = getString(LoyaltyStrings.labelBannerOffers)
        // The fifth banner passes null for the third value, so LoyaltyBannerItem's constructor
        // accepts a missing value there.
        binding.setBannerFive(LoyaltyBannerItem("5", titleBannerFive, null, labelBannerFive, imageOne))
    }
    override fun trackScreen() {
        // Sends the fixed pair "LOYALTY" and "LOYALTY_START" to analytics.
        analytics.trackOnScreen("LOYALTY", "LOYALTY_START")
    }
}
