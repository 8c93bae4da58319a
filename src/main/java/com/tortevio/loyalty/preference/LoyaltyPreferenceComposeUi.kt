/*
 * Compose screens for a loyalty preference: a loader view that only shows AppLoader, and a content
 * view that lays out a scrolling ConstraintLayout from a LoyaltyPreferenceDataUi. The header row
 * holds an image, a title and a consent switch. Below it come an optional error line, two
 * description cards and a footer text. The switch's checked state and the error flag are read from
 * the data object through remembered state, and each toggle goes back out through
 * switchOnClickListener. Each card turns its CardDescription into lines via toLines and draws each
 * line with TextWithDrawableStart, an icon tinted in the same color as its text.
 */
package com.tortevio.loyalty.preference

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.tortevio.loyalty.R

import design.R as DesignR

import theme.AppColors
import theme.AppLoader
import theme.AppText
import theme.AppTextType
import theme.FontProvider

@Composable
internal fun LoyaltyPreferenceFragmentLoaderComposeView(
    viewModel: LoyaltyPreferenceViewModel,
) {
    AppLoader()
}

@Composable
internal fun LoyaltyPreferenceFragmentComposeView(data: LoyaltyPreferenceDataUi) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.screenBackgroundColor)
            .padding(8.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // References for the header row and the error line; the cards and footer get their own
        // refs further down, since createRefs can be called more than once in the same layout
        // scope.
        val (imageHeader, textTitle, rowSwitch, textReadInfo) = createRefs()

        Image(
            modifier = Modifier
                .constrainAs(imageHeader) {
                    start.linkTo(parent.start)
                    // Image, title and switch link start and end to each other, so the three sit
                    // side by side across one horizontal row.
                    end.linkTo(textTitle.start)
                    top.linkTo(parent.top, margin = 8.dp)
                }
                .size(80.dp),
            contentDescription = null,
            painter = painterResource(id = R.drawable.im_infinity_ticks),
        )
        AppText(
            modifier = Modifier
                .constrainAs(textTitle) {
                    // The title spans 55% of the parent width between the image and the switch,
                    // with 8dp gaps on both sides.
                    start.linkTo(imageHeader.end, margin = 8.dp)
                    end.linkTo(rowSwitch.start, margin = 8.dp)
                    // Top and bottom are both tied to the image, so the title is centred
                    // vertically on the 80dp image.
                    top.linkTo(imageHeader.top)
                    bottom.linkTo(imageHeader.bottom)
                }
                .fillMaxWidth(0.55f),
            text = stringResource(id = R.string.lcdu_preference_activate_description),
            type = AppTextType.Headline5,
            style = TextStyle(
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(DesignR.font.heading)),
            ),
            textAlign = TextAlign.Center,
        )
        // The by delegate means data.isChecked is a State holding a Boolean; remember keeps the
        // first object handed in, and writes from the switch go into that same object.
        var checkedState by remember { data.isChecked }

        Switch(
            modifier = Modifier
                .constrainAs(rowSwitch) {
                    // Same vertical centring on the image as the title, placing the switch at the
                    // end of the header row.
                    start.linkTo(textTitle.end)
                    end.linkTo(parent.end)
                    top.linkTo(imageHeader.top)
                    bottom.linkTo(imageHeader.bottom)
                },
            checked = checkedState,
            onCheckedChange = { checked ->
                checkedState = checked
                data.switchOnClickListener.invoke(checked)
            },
            colors = SwitchDefaults.colors(
                checkedTrackColor = AppColors.primaryBackgroundColor,
                uncheckedThumbColor = AppColors.screenBackgroundColor,
                uncheckedTrackColor = AppColors.secondaryBackgroundColor,
                uncheckedBorderColor = AppColors.borderColor,
            ),
        )

        // Read once through remember, like the switch state; the error line below is composed only
        // while this flag is true.
        val errorMessage by remember { data.showError }
        if (errorMessage) {
            Text(
                modifier = Modifier
                    .constrainAs(textReadInfo) {
                        // Placed 8dp under the switch. The first card is anchored to the image
                        // rather than to this text, so showing the error does not move the cards.
                        top.linkTo(rowSwitch.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                fontSize = 16.sp,
                text = stringResource(R.string.lcdu_please_agree),
                style = TextStyle(
                    color = Color.Red,
                    fontFamily = FontFamily(Font(DesignR.font.heading)),
                ),
            )
        }

        val (descriptionFirstRow, descriptionSecondRow) = createRefs()

        Card(
            modifier = Modifier
                .padding(8.dp)
                .constrainAs(descriptionFirstRow) {
                    // The first card hangs 16dp below the header image and is centred between the
                    // parent edges; padding is applied before constrainAs, so it adds 8dp inside
                    // the constrained box.
                    top.linkTo(imageHeader.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackgroundColor),
        ) {
            CardDescription(data = data.firstDescription)
        }

        Card(
            modifier = Modifier
                .padding(8.dp)
                .constrainAs(descriptionSecondRow) {
                    // Stacked 16dp under the first card, so the second card moves with the first
                    // card's height.
                    top.linkTo(descriptionFirstRow.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackgroundColor),
        ) {
            CardDescription(data = data.secondDescription)
        }

        val textMoreInfo = createRef()

        Text(
            modifier = Modifier
                .constrainAs(textMoreInfo) {
                    // The footer follows the second card, so it sits at the end of the scrolling
                    // content.
                    top.linkTo(descriptionSecondRow.bottom, margin = 8.dp)
                    start.linkTo(parent.start, margin = 8.dp)
                    end.linkTo(parent.end, margin = 8.dp)
                },
            text = stringResource(R.string.lcdu_preference_more_info),
            style = TextStyle(
                color = Color.Gray,
                fontFamily = FontFamily(Font(DesignR.font.body)),
            ),
        )
    }
}

@Composable
internal fun CardDescription(data: CardDescription) {
    Column {
        // Each line from toLines becomes one icon-plus-text row, in list order, stacked in the
        // Column.
        data.toLines().forEach { textData ->
            TextWithDrawableStart(
                textData.drawableRes,
                textData.text,
                textData.color,
                textData.fontWeight,
            )
        }
    }
}

@Composable
internal fun TextWithDrawableStart(
    @DrawableRes drawableRes: Int,
    text: CharSequence,
    color: Color,
    fontWeight: FontWeight,
) {
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint replaces the drawable's own colors with the line's text color, so the icon and
        // text always match.
        Image(
            modifier = Modifier.size(36.dp),
            painter = painterResource(drawableRes),
            contentDescription = "",
            colorFilter = ColorFilter.tint(color),
        )

        Text(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically),
            text = text.toString(),
            color = color,
            fontSize = 16.sp,
            fontWeight = fontWeight,
            fontFamily = FontProvider.latoFontFamily,
        )
    }
}
