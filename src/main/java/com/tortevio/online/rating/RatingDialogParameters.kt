/*
 * Holds the content of a rating dialog and carries it across a Parcel. The companion factories
 * build the three dialog stages from string resources: a greeting, a store rating prompt and a
 * customer service prompt. Each stage pairs its texts with three button actions. writeToParcel and
 * ParametersCreator must read and write the same fields in the same order. A change to one without
 * the other shifts every later read.
 */
package com.tortevio.online.rating

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.CoreResourceIdsThird
import rating.RatingButtonType
import app.res.CarouselColors
import app.plp.ids.StringIds

data class RatingDialogParameters(
    val lottieRes: Int? = null, val image: Int? = null,
    val acceptReview: Boolean = false,
    val primaryText: String,
    val secondaryText: String,
    val primaryButtonText: RatingButtonAction,
    val secondaryButtonText: RatingButtonAction,
    val neutralText: RatingButtonAction,
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker tells whether the nullable value follows
        parcel.writeInt(if (lottieRes == null) 0 else 1)
        // When the value is null, only the 0 marker is written, and the reader makes no second
        // read.
        lottieRes?.let { parcel.writeInt(it) }
        parcel.writeInt(if (image == null) 0 else 1)
        image?.let { parcel.writeInt(it) }
        // The boolean goes out as an int, and the reader maps any non-zero value back to true.
        parcel.writeInt(if (acceptReview) 1 else 0)
        parcel.writeString(primaryText)
        parcel.writeString(secondaryText)
        // Each button action writes itself in place. The reader rebuilds them through
        // RatingButtonAction.CREATOR in this same primary, secondary, neutral order.
        primaryButtonText.writeToParcel(parcel, flags)
        secondaryButtonText.writeToParcel(parcel, flags)
        neutralText.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingDialogParameters> = ParametersCreator()

        /**
         * The first stage shows an animation, not an image, and puts the username into the
         * greeting text. acceptReview stays false here and in both other factories.
         */
        fun createGreeting(context: Context, username: String) =
                RatingDialogParameters(
                        lottieRes = CoreResourceIdsThird.firstResourceId,
                        primaryText = context.getString(StringIds.greeting, username),
                        secondaryText = context.getString(StringIds.greetingDetail),
                        primaryButtonText = RatingButtonAction(
                                context.getString(StringIds.happyButton),
                                RatingButtonType.HAPPY
                        ),
                        secondaryButtonText = RatingButtonAction(
                                context.getString(StringIds.notHappyButton),
                                RatingButtonType.NOT_HAPPY
                        ),
                        neutralText = RatingButtonAction(
                                context.getString(StringIds.dismissButton),
                                RatingButtonType.DISMISS
                        )
                )

        /**
         * HAPPY leads here: the buttons offer an app store rating or a review, plus dismiss.
         */
        fun createRatingPrompt(context: Context) =
                RatingDialogParameters(
                        image = CarouselColors.ratingPrompt,
                        primaryText = context.getString(StringIds.ratePrompt),
                        secondaryText = context.getString(StringIds.ratePromptDetail),
                        primaryButtonText = RatingButtonAction(
                                context.getString(StringIds.rateAppButton),
                                RatingButtonType.RATE_APP
                        ),
                        secondaryButtonText = RatingButtonAction(
                                context.getString(StringIds.reviewAppButton),
                                RatingButtonType.REVIEW_APP
                        ),
                        neutralText = RatingButtonAction(
                                context.getString(StringIds.dismissButton),
                                RatingButtonType.DISMISS
                        )
                )

        /**
         * NOT_HAPPY leads here: the buttons offer customer service or a review, plus dismiss.
         */
        fun createServicePrompt(context: Context) =
                RatingDialogParameters(
                        image = CarouselColors.ratingSad,
                        primaryText = context.getString(StringIds.servicePrompt),
                        secondaryText = context.getString(StringIds.serviceDetail),
                        primaryButtonText = RatingButtonAction(
                                context.getString(StringIds.customerServiceButton),
                                RatingButtonType.CUSTOMER_SERVICE
                        ),
                        secondaryButtonText = RatingButtonAction(
                                context.getString(StringIds.reviewAppButton),
                                RatingButtonType.REVIEW_APP
                        ),
                        neutralText = RatingButtonAction(
                                context.getString(StringIds.dismissButton),
                                RatingButtonType.DISMISS
                        )
                )
    }

    class ParametersCreator: Parcelable.Creator<RatingDialogParameters> {
        override fun createFromParcel(parcel: Parcel) =
                RatingDialogParameters(
                        lottieRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                        image = if (parcel.readInt() == 0) null else parcel.readInt(),
                        acceptReview = parcel.readInt() != 0,
                        primaryText = parcel.readString()!!,
                        secondaryText = parcel.readString()!!,
                        primaryButtonText = RatingButtonAction.CREATOR.createFromParcel(parcel),
                        secondaryButtonText = RatingButtonAction.CREATOR.createFromParcel(parcel),
                        neutralText = RatingButtonAction.CREATOR.createFromParcel(parcel)
                )

        /**
         * This creates an empty nullable array; Parcel fills the slots itself.
         */
        override fun newArray(size: Int) = arrayOfNulls<RatingDialogParameters?>(size)
    }
}
