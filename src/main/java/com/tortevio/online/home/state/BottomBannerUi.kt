/*
 * Defines three Parcelable banner models under one abstract base, so a whole list of mixed banners
 * can be written to a Bundle. Each subclass has the shared id, its own display fields and a
 * DeeplinkResult to follow.
 */
package com.tortevio.online.home.state

import android.os.Parcelable
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.home.model.hp.AreaMetadata
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelable because the banners list travels as a navigation argument (HomeDirections).
 */
abstract class BottomBannerUi : Parcelable {
    /**
     * A common key for all three kinds, so code holding only the base type can still tell banners
     * apart.
     */
    abstract val id: String

    @Parcelize
    data class ApplicationNavigationBannerComponent(
        override val id: String,
        val deeplink: @RawValue DeeplinkResult,
        val imageUrl: String?,
        val title: String?,
        val mainText: String?,
        val bottomText: String?,
        val sponsored: Boolean,
        val endDate: LocalDateTime?,
        val backgroundColor: String,
        val textColor: String?,
    ) : BottomBannerUi()

    @Parcelize
    data class ApplicationBannerComponent(
        override val id: String,
        val deeplink: @RawValue DeeplinkResult,
        val imageUrl: String?,
        val introduction: String?,
        val main: String?,
        val explanationBig: String?,
        val explanationRegular: String?,
        val explanationSmall: String?,
        val legalNotice: String?,
    ) : BottomBannerUi()

    @Parcelize
    data class MerchComponent(
        override val id: String,
        val position: Int,
        val areaQuery: String?,
        val metadata: AreaMetadata?,
        val bgColor: String?,
        val texts: List<BannerTextUi>?,
        val imageUrl: String?,
        val redirect: @RawValue DeeplinkResult,
    ) : BottomBannerUi()
}
