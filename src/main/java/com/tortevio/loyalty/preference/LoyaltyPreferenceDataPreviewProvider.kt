/*
 * Supplies one fixed LoyaltyPreferenceDataUi for Compose previews, with both flags false, a no-op
 * switch callback and two French card descriptions, one about discount vouchers and one about
 * receipts. LoyaltyPreferenceViewModel also takes its first value as the real screen content.
 */
package com.tortevio.loyalty.preference

import androidx.compose.runtime.mutableStateOf

internal class LoyaltyPreferenceDataPreviewProvider: androidx.compose.ui.tooling.preview.PreviewParameterProvider<LoyaltyPreferenceDataUi> {

    /**
     * The getter runs again on every read, so each access builds new objects with their own
     * MutableState instances and shares no state with earlier reads.
     */
    override val values: Sequence<LoyaltyPreferenceDataUi> get() {
        return sequenceOf(
            LoyaltyPreferenceDataUi(
                isChecked = mutableStateOf(false),
                showError = mutableStateOf(false),
                switchOnClickListener = {},
                firstDescription = CardDescription(listOf(
                    "Mes bons de réduction Marcheo toujours disponibles !",
                    "Je ne perds plus mes bons de réduction magasin et Marcheo Express.",
                    "Sur présentation de ma carte de fidélité, ils s’appliquent automatiquement."
                )),
                secondDescription = CardDescription(listOf(
                    "Mes tickets de caisse toujours disponibles *",
                    "Je ne perds plus mes tickets de caisse magasin et Marcheo Express.",
                    "Pratique : je retrouve mes tickets de caisse en cas de besoin (garantie, question...)",
                    "Mes tickets de caisse ne seront plus imprimés à chaque passage en caisse."
                ))
            )
        )
    }
}
