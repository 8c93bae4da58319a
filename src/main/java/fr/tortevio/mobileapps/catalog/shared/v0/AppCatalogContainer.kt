package fr.tortevio.mobileapps.catalog.shared.v0

import kotlinx.serialization.Serializable

/**
 * A list of catalogs.
 */
@Serializable
public class AppCatalogContainer(
    public val catalogs: List<AppCatalog>,
)
