/*
 * Renders a bonus card from a BonusWidgetUi. It shows a coloured header whose colour and label
 * follow the remaining duration and progress state, then an image from a URL or a bundled
 * fallback, then the title and description. For challenges not yet finished it adds a share code,
 * two buttons and a code-entry dialog, and it always ends with a sponsor count row.
 * BonusWidgetCompose holds the only local state, a remembered flag that opens
 * SponsorshipCodeDialog. Confirming that dialog passes the entered value, with ids taken from
 * data, to data.onConfirmSponsorshipCodeDialog. SponsoringListWidgetCompose and
 * BoxSponsoringImageCompose build the count row.
 */
package dashboard.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.tortevio.defiwaaoh.R
import com.tortevio.defiwaaoh.model.ProgressStateUi
import app.ui.compose.ButtonOutlined
import app.ui.compose.defaultPadding
import app.ui.compose.highPadding
import app.util.formatAmount
import kotlinx.datetime.DateTimePeriod
import theme.AppColors
import theme.AppText
import theme.AppTextType
import theme.FontProvider
import icons.R as IconsR
import theme.R as ThemeR

/**
 *
 * Create a widget for bonus
 * Input : data
 */
@Composable
fun BonusWidgetCompose(data: BonusWidgetUi) {
    // The flag is kept with remember so it survives recomposition. The second outlined button sets
    // it and both dialog callbacks clear it. It is not kept across configuration changes because
    // rememberSaveable is not used.
    val showDialog = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .background(AppColors.primaryBackgroundColor)
            .padding(8.dp)
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Clip comes before background so the colour takes the rounded shape. Padding comes
            // after background so the spacing stays inside the coloured area.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(
                        colorResource(
                            when {
                                // Branch order matters here. A zero remaining period
                                // (DateTimePeriod() with every field zero) is checked before
                                // FINISHED, so an ended challenge that is also finished shows
                                // gray, not the success colour. The header text below repeats this
                                // order, so changing only one of them would pair a colour with the
                                // wrong label.
                                data.challengeRemainingDuration == DateTimePeriod() -> ThemeR.color.gray_medium
                                data.progressStateUi == ProgressStateUi.FINISHED -> ThemeR.color.success_medium
                                else -> ThemeR.color.info_light
                            }
                        )
                    )
                    .padding(defaultPadding())
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // Top text
                if (data.challengeRemainingDuration == DateTimePeriod(0, 0, 0)) {
                    // DateTimePeriod(0, 0, 0) equals the empty DateTimePeriod() used for the
                    // background, so this is the same ended case. Only an exactly zero period
                    // matches; a period with any non-zero field falls through to the later
                    // branches.
                    AppText(
                        text = stringResource(R.string.label_sponsorship_subscription_ended_title),
                        type = AppTextType.Body1,
                        style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.font_body)))
                    )
                } else if (data.progressStateUi == ProgressStateUi.FINISHED) {
                    AppText(
                        text = stringResource(R.string.label_finished_basket_title),
                        type = AppTextType.Body1,
                        style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.font_body)))
                    )
                } else {
                    // Only the running case shows a reward. The title uses the accent font, and
                    // maxReward formatted by formatAmount follows it. SpaceBetween pushes the two
                    // texts to opposite ends of the row.
                    AppText(
                        text = stringResource(R.string.label_current_basket_title),
                        type = AppTextType.Body1,
                        style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.font_accent)))
                    )
                    AppText(
                        text = data.maxReward.formatAmount(),
                        type = AppTextType.Body1,
                        style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.font_body)))
                    )
                }

            }

            // A non-null imgUrl is loaded through Coil's rememberImagePainter at a fixed 100dp
            // height. Otherwise the bundled drawable fills the width with FillHeight scaling and
            // extra top padding, so the two branches are sized differently.
            if (data.imgUrl != null) {

                Image(
                    painter = rememberImagePainter(data.imgUrl),
                    contentDescription = null,
                    modifier = Modifier.height(100.dp)
                )

            } else {

                Image(
                    painter = painterResource(R.drawable.ic_bib_white),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = highPadding()),
                    contentScale = ContentScale.FillHeight
                )

            }

            // The title (18sp bold) and description (16sp normal) both use centred white Lato text
            // with 8dp vertical padding.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = data.title,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.latoFontFamily,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = data.description,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontProvider.latoFontFamily,
                    textAlign = TextAlign.Center
                )

                // The share code, buttons and dialog appear only for IN_PROGRESS and NOT_STARTED,
                // so FINISHED and any other state skip this block. The sponsor count row after it
                // is drawn in every state.
                if (data.progressStateUi == ProgressStateUi.IN_PROGRESS
                    || data.progressStateUi == ProgressStateUi.NOT_STARTED
                ) {

                    // Tapping the code text runs the same buttonShareOnClick as the sponsor
                    // button. The outer 8dp padding lies outside the background and border, and
                    // the inner 8dp lies inside them. Because clickable comes after the inner
                    // padding, only the content area inside that margin reacts to taps.
                    Text(
                        text = data.shareCodeUrl,
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth()
                            .background(AppColors.cardBackgroundColor)
                            .border(BorderStroke(1.dp, AppColors.borderColor), RoundedCornerShape(8.dp))
                            .padding(8.dp)
                            .clickable(onClick = data.buttonShareOnClick),
                        color = AppColors.primaryBackgroundColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontProvider.latoFontFamily,
                        textAlign = TextAlign.Center
                    )

                    // spacedBy with CenterHorizontally keeps the two buttons one defaultPadding
                    // apart and centres the pair across the full width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            defaultPadding(),
                            Alignment.CenterHorizontally
                        )
                    ) {

                        ButtonOutlined(
                            modifier = Modifier,
                            textRes = R.string.button_label_action_sponsor,
                            onClick = data.buttonShareOnClick,
                            borderStroke = FontFamily(Font(ThemeR.font.font_accent)),
                            contentColor = FontWeight.Medium,
                            border = ButtonDefaults.elevation(defaultElevation = 0.dp)
                        )

                        // This button only opens the dialog by setting showDialog; nothing is sent
                        // until the dialog confirms.
                        ButtonOutlined(
                            modifier = Modifier,
                            textRes = R.string.button_label_enter_sponsoring_id,
                            onClick = {
                                showDialog.value = true
                            },
                            borderStroke = FontFamily(Font(ThemeR.font.font_accent)),
                            contentColor = FontWeight.Medium,
                            border = ButtonDefaults.elevation(defaultElevation = 0.dp)
                        )

                    }

                    // The dialog is in the composition only while the flag is true, so clearing
                    // the flag removes it from the screen.
                    if (showDialog.value) {
                        // Both callbacks clear the flag first. Confirmation then passes
                        // untieNotsId and campaignId from data, together with the value the dialog
                        // hands back as it.
                        SponsorshipCodeDialog(onDismissRequest = {
                            showDialog.value = false
                        }, onConfirmation = {
                            showDialog.value = false

                            data.onConfirmSponsorshipCodeDialog(data.untieNotsId, data.campaignId, it)
                        })
                    }
                }

                // data.progress is used as the sponsor count for the closing row.
                SponsoringListWidgetCompose(data.progress)

            }

        }

    }

}

/**
 * Draws a drawable inside a 30dp bordered square. The horizontal padding sits outside the 4dp
 * rounded border, size fixes the bordered box, and the inner 2dp padding leaves 26dp for the
 * image.
 */
@Composable
fun BoxSponsoringImageCompose(
    idResImg: Int
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .border(BorderStroke(1.dp, AppColors.borderColor), RoundedCornerShape(4.dp))
            .size(30.dp)
            .padding(2.dp)
    ) {
        Image(
            painter = painterResource(idResImg),
            contentDescription = ""
        )
    }

}

/**
 * Lays out the count row: the sponsoring icon followed by a label, centred horizontally and
 * aligned vertically.
 */
@Composable
fun SponsoringListWidgetCompose(countSponsor: Int) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        BoxSponsoringImageCompose(IconsR.drawable.sponsoring_count)

        // Zero is handled with its own string rather than the plural resource, because plural
        // categories depend on the locale and a separate zero form may not exist. For any other
        // count, such as 3, pluralStringResource gets 3 as the quantity that picks the form and 3
        // again as the format argument.
        val text = if (countSponsor == 0) stringResource(R.string.title_sponsor_no_signup)
        else pluralStringResource(R.plurals.title_sponsor_signup, countSponsor, countSponsor)

        // Zero is shown plain white, any other count bold in white.
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = if (countSponsor == 0) FontWeight.Normal else FontWeight.Bold,
            fontFamily = FontProvider.latoFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
