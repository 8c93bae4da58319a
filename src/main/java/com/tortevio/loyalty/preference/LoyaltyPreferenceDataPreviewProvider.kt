package com.tortevio.loyalty.preference

import Fi.k_2
import K.c1_2
import collections.s_2

internal class LoyaltyPreferenceDataPreviewProvider: I0.b_2<LoyaltyPreferenceDataUi> {

    override fun a(): Fi.h_2<LoyaltyPreferenceDataUi> {
        // The view model builds the real screen state from this sample, replacing only the
        // listener, so these texts and false defaults are shown to users.
        return k_2.l(
            LoyaltyPreferenceDataUi(
                isChecked = c1_2.g(false),
                showError = c1_2.g(false),
                switchOnClickListener = {},
                firstDescription = CardDescription(s_2.o(
                    "Mes bons de réduction Marcheo toujours disponibles !",
                    "Je ne perds plus mes bons de réduction magasin et Marcheo Express.",
                    "Sur présentation de ma carte de fidélité, ils s’appliquent automatiquement."
                )),
                secondDescription = CardDescription(s_2.o(
                    "Mes tickets de caisse toujours disponibles *",
                    "Je ne perds plus mes tickets de caisse magasin et Marcheo Express.",
                    "Pratique : je retrouve mes tickets de caisse en cas de besoin (garantie, question...)",
                    "Mes tickets de caisse ne seront plus imprimés à chaque passage en caisse."
                ))
            )
        )
    }
}
