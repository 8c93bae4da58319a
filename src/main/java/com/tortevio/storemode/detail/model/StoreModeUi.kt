/*
 * Gathers what the store-mode screen needs: the resolved type, display name, opening state,
 * optional phone and address, exceptional-hour rows (at most three when built by toStoreModeUi),
 * and the feature, service, fuel and catalog lists.
 */
package com.tortevio.storemode.detail.model

import com.tortevio.android.journey.model.DriveTypeUi
import com.tortevio.android.store.model.OpeningState
import com.tortevio.catalog.model.ui.CatalogPreviewUi

data class StoreModeUi(
    val type: DriveTypeUi,
    val storeName: String,
    val openingState: OpeningState,
    val phoneNumber: String?,
    val address: String?,
    val exceptionalHour: List<ExceptionalHourUi>,
    val useInStore: List<FeatureUi>,
    val features: List<FeatureUi>,
    val services: List<ServiceUi>,
    val fuel: List<FuelUi>,
    val catalogs: List<CatalogPreviewUi>
)
