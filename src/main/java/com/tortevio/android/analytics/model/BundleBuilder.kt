/*
 * Fluent builder that stores analytics dimensions as strings in a single Bundle under fixed
 * cd-numbered keys. Each put method writes one key and returns the same builder so calls chain,
 * and build hands back that Bundle.
 */
package com.tortevio.android.analytics.model

import android.os.Bundle

class BundleBuilder {
    /**
     * One Bundle per builder; every put writes into it, and a repeated key replaces the earlier
     * value.
     */
    private val dim: Bundle = Bundle()

    /**
     * Returns the internal Bundle itself, so puts made after build still show up in the returned
     * object.
     */
    fun build() = dim

    /**
     * Each put is one putString under a fixed key; changing a key string changes which dimension
     * slot receives the value.
     */
    fun putJourneyId(value: String): BundleBuilder {
        dim.putString("cd1", value)
        return this
    }

    fun putConsentId(value: String): BundleBuilder {
        dim.putString("cd2", value)
        return this
    }

    fun putStoreId(value: String): BundleBuilder {
        dim.putString("cd3", value)
        return this
    }

    fun putActiveContextsTypes(value: String): BundleBuilder {
        dim.putString("cd4", value)
        return this
    }

    fun putGroceryContextSellerId(value: String): BundleBuilder {
        dim.putString("cd5", value)
        return this
    }

    fun putGroceryContextChannels(value: String): BundleBuilder {
        dim.putString("cd6", value)
        return this
    }

    /**
     * Takes a string, so a boolean must be converted by the caller.
     */
    fun putAuthenticated(value: String): BundleBuilder {
        dim.putString("cd7", value)
        return this
    }

    fun putAuthClientId(value: String): BundleBuilder {
        dim.putString("cd8", value)
        return this
    }

    fun putEnvironment(value: String): BundleBuilder {
        dim.putString("cd10", value)
        return this
    }

    fun putPlateform(value: String): BundleBuilder {
        dim.putString("cd11", value)
        return this
    }

    fun putGroceryContextStoreReference(value: String): BundleBuilder {
        dim.putString("cd12", value)
        return this
    }

    fun putPageType(value: String): BundleBuilder {
        dim.putString("cd13", value)
        return this
    }

    fun putPageSubType(value: String): BundleBuilder {
        dim.putString("cd14", value)
        return this
    }

    fun putRcwId(value: String): BundleBuilder {
        dim.putString("cd15", value)
        return this
    }

    fun putQueryParam(value: String): BundleBuilder {
        dim.putString("cd16", value)
        return this
    }

    fun putTimestamp(value: String): BundleBuilder {
        dim.putString("cd18", value)
        return this
    }

    fun putPreviousAction(value: String): BundleBuilder {
        dim.putString("cd26", value)
        return this
    }

    /**
     * Declared after putPreviousAction but writes cd25, so method order here says nothing about
     * key order.
     */
    fun putProductsCount(value: String): BundleBuilder {
        dim.putString("cd25", value)
        return this
    }

    fun putSessionCreationDate(value: String): BundleBuilder {
        dim.putString("cd31", value)
        return this
    }

    fun putActiveCookieCategories(value: String): BundleBuilder {
        dim.putString("cd32", value)
        return this
    }

    fun putTCString(value: String): BundleBuilder {
        dim.putString("cd33", value)
        return this
    }

    fun putVisitCreationDate(value: String): BundleBuilder {
        dim.putString("cd44", value)
        return this
    }
    /**
     * The visit id goes to cd43 and the visit creation date to cd44, the reverse of their
     * declaration order.
     */
    fun putVisitId(value: String): BundleBuilder {
        dim.putString("cd43", value)
        return this
    }

    fun putOperatingSystem(value: String): BundleBuilder {
        dim.putString("cd41", value)
        return this
    }

    fun putFormat(value: String): BundleBuilder {
        dim.putString("cd42", value)
        return this
    }

    fun putOperatingSystemVersion(value: String): BundleBuilder {
        dim.putString("cd46", value)
        return this
    }

    fun putDisplayType(value: String): BundleBuilder {
        dim.putString("cd45", value)
        return this
    }

    fun putABTest(value: String): BundleBuilder {
        dim.putString("cd37", value)
        return this
    }

    fun putVersion(value: String): BundleBuilder {
        dim.putString("cd40", value)
        return this
    }

    /**
     * Writes cd30, the key putProductList also uses.
     */
    fun putSessionId(value: String): BundleBuilder {
        dim.putString("cd30", value)
        return this
    }

    /**
     * Writes cd30 as putSessionId does; on the same builder, whichever of the two runs last keeps
     * the key.
     */
    fun putProductList(value: String): BundleBuilder {
        dim.putString("cd30", value)
        return this
    }
}
