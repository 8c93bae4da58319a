package com.tortevio.android.store.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.tortevio.core.repositories.place.data.Service
import fr.tortevio.mobileapps.store.shared.v0.AppStoreService
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppStoreServiceUi(
    val typeName: String,
    val title: String,
    val description: String,
    val url: String?,
    @DrawableRes val icoRes: Int
) : Parcelable

/**
 * Services whose type is not a known ServiceType have no UI mapping and give null.
 */
fun AppStoreService.toAppStoreServiceUi(): AppStoreServiceUi? =
    ServiceType.fromString(type)?.let {
        AppStoreServiceUi(type, title, description, url ?: it.url, it.iconResource)
    }

/**
 * Services of unknown type, or with no url from either side, give null.
 */
fun AppStoreService.toAppStoreService(): Service? =
    ServiceType.fromString(type)?.let { serviceType ->
        (url ?: serviceType.url)?.let { Service(title, type, it) }
    }
