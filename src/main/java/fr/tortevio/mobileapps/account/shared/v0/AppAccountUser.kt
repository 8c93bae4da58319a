package fr.tortevio.mobileapps.account.shared.v0

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
public class AppAccountUser(
    public val userId: String,
    public val firstName: String,
    public val lastName: String,
    public val email: String?,
    public val missingInformation: Boolean,
    public val entries: List<List<@Serializable(AppDeeplinkResultSerializer::class) AppAccountDeeplinkResult>>,
    // Must be present in serialized input even though the constructor has a default
    @Required
    public val numberOfVouchers: Int = 0,
) {
    /**
     * When one name is empty, trim drops the separator: "" and "Doe" give "Doe". When both are
     * empty, the result is "".
     */
    public val displayName: String get() = "$firstName $lastName".trim()
}
