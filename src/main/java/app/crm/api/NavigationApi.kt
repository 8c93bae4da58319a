/*
 * Retrofit interface for the navigation and home page endpoints. Both paths start with a slash, so
 * Retrofit resolves them against the host root and drops any path in the base URL.
 */
package app.crm.api

import retrofit2.http.GET
import retrofit2.http.Query

import app.ids.misc.DeviceType

import fr.tortevio.mobileapps.hp.shared.v3.AppHpSubCategoryV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpV3

import io.reactivex.rxjava3.core.Single

interface NavigationApi {

    @GET("/bff/hp/v3/navigations")
    fun getNavigations(@Query("navParentId") navParentId: String,
                       @Query("activeContext") activeContext: String,
                       @Query("X-UA-DEVICE") xuaDevice: DeviceType
    ): Single<AppHpSubCategoryV3>

    @GET("/bff/hp/v3/")
    fun getHomePage(@Query("journeyId") journeyId: String,
                    @Query("slotId") slotId: String,
                    @Query("isSliding") isSliding: Boolean?,
                    @Query("X-UA-DEVICE") xuaDevice: DeviceType,
                    @Query("consentId") consentId: String,
                    @Query("browserUuid") browserUuid: String,
                    @Query("sessionId") sessionId: String): Single<AppHpV3>
}
