/*
 * Gives the navigation action from the price scan screen to the product bottom sheet dialog; the
 * returned directions carry only the action id and an empty argument bundle.
 */
package com.tortevio.scanprice.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortevio.scanprice.R;

public class ScanPriceFragmentDirections {

    @NonNull
    public static NavDirections actionScanPriceFragmentToProductBottomSheetDialog() {
        return new ActionOnlyNavDirections(R.id.action_scanPriceFragment_to_productBottomSheetDialog);
    }
}
