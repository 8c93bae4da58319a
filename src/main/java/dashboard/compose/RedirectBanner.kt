/*
 * Draws a clickable banner that leads either to future challenges or to past ones, depending on
 * isFuture. That one flag picks the image, title, description and button label together, so a
 * banner never mixes the two sets. The same onClick is given to the whole Box and to the outlined
 * button, so a tap on the banner or on the button runs one callback. The banner keeps no state of
 * its own.
 */
package dashboard.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevio.defiwaaoh.R
import theme.AppColors
import app.ui.compose.ButtonOutlined
import app.ui.compose.highPadding
import app.ui.compose.mediumPadding
import app.ui.compose.smallPadding
import theme.FontProvider
import resources.R as ResourcesR

@Composable
fun RedirectBanner(
    isFuture: Boolean,
    onClick: () -> Unit,
) {
    // Modifier order matters here: background comes before padding, so the secondary color also
    // fills the padded area, while clickable comes after padding, so the padding band around the
    // content does not respond to taps.
    Box(
        modifier = Modifier
            .background(AppColors.backgroundSecondary)
            .padding(horizontal = highPadding(), vertical = smallPadding())
            .clickable(onClick = onClick)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // fillMaxWidth with ContentScale.FillWidth scales the artwork to the banner width and
            // keeps its aspect ratio. A null contentDescription marks it as decorative for
            // accessibility services.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = mediumPadding()),
                painter = painterResource(if (isFuture) R.drawable.img_future_challenges else R.drawable.img_past_challenges),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )

            // Start alignment lines up the texts and the button along the left edge of this inner
            // column, while the outer column still centers this column as a whole.
            Column(horizontalAlignment = Alignment.Start) {
                // In past mode the title comes from the exceptionalhour resources rather than the
                // dashboard_challenge ones. The 18sp W700 title stands out from the 16sp W400
                // description below.
                Text(
                    modifier = Modifier.padding(vertical = smallPadding()),
                    text = stringResource(if (isFuture) R.string.dashboard_challenge_future_button_title else R.string.exceptionalhour_past_section_title),
                    color = AppColors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = FontProvider.latoFontFamily,
                    textAlign = TextAlign.Start,
                )

                // Chooses its description string with the same isFuture test as the title, so the
                // two texts always belong to the same mode.
                Text(
                    modifier = Modifier.padding(vertical = smallPadding()),
                    text = stringResource(if (isFuture) R.string.dashboard_challenge_future_button_description else R.string.exceptionalhour_past_section_description),
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontProvider.latoFontFamily,
                    textAlign = TextAlign.Start,
                )

                // Gets the same onClick as the Box, so the button runs the same action as a tap on
                // the banner.
                ButtonOutlined(
                    Modifier.padding(vertical = smallPadding()),
                    if (isFuture) R.string.dashboard_challenge_future_button_link_title_action else R.string.exceptionalhour_past_section_action,
                    onClick,
                    borderStroke = FontFamily(Font(ResourcesR.font.primary_font)),
                    contentColor = FontWeight.SemiBold,
                    border = ButtonDefaults.elevation(defaultElevation = 0.dp),
                )
            }
        }
    }
}
