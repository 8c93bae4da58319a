package com.tortevio.android.store.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.tortevio.R

/**
 * The fuels a store station sells, with the label and colours they are shown with.
 */
enum class FuelType(
    @StringRes val textResource: Int,
    @ColorRes val backgroundColor: Int = R.color.primary,
    @ColorRes val textColor: Int = R.color.on_primary
) {
    GAZOLE(R.string.fuel_gazole),
    SP95(R.string.fuel_sp95),
    E10(R.string.fuel_e10),
    SP98(R.string.fuel_sp98),
    E85(R.string.fuel_e85),
    GPLC(R.string.fuel_gplc),
}
