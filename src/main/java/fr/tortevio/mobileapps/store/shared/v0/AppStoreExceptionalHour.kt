package fr.tortevio.mobileapps.store.shared.v0

import Vi.l_2
import Vi.n_2
import Xi.e_2
import Xi.h_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded polymorphically: the class discriminator value "OPEN" or "CLOSE" selects the subclass.
 */
@Serializable
sealed class AppStoreExceptionalHour {
    @Serializable
    @SerialName("OPEN")
    data class Open constructor(
        @Serializable(with = e_2::class)
        val date: l_2,
        @Serializable(with = h_2::class)
        val startHour: n_2,
        @Serializable(with = h_2::class)
        val endHour: n_2?,
    ) : AppStoreExceptionalHour()

    /**
     * endDate defaults to null, so input may omit it.
     */
    @Serializable
    @SerialName("CLOSE")
    data class Close(
        @Serializable(with = e_2::class)
        val startDate: l_2,
        @Serializable(with = e_2::class)
        val endDate: l_2? = null,
    ) : AppStoreExceptionalHour()
}
