package com.tortevio.core.repositories.consent.data

/**
 * The consent token of the consent platform, as read back from its web view script.
 */
data class ConsentToken(val tcString: String?, val groupsFiltered: String?)
