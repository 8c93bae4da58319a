/*
 * Defines three Material buttons that share one pattern. Each passes onClick, modifier, enabled
 * and an elevation straight to Button, sets a rounded shape and fills the content slot.
 * ButtonPrimary shows a text label with an optional trailing icon. ButtonOutlined shows text on a
 * white fill inside a 1 dp stroke. ButtonCircleIcon shows only an image. Colors and fonts come
 * from PriceColorRes and FontRes resource ids, which colorResource, stringResource and Font
 * resolve during composition, so these functions must be called from a composable context.
 */
package app.ui.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.FontRes
import theme.PriceColorRes

/**
 * Filled pill button: RoundedCornerShape(50) rounds each corner by half the smaller side. colorRes
 * sets the background, and the parameter named border is used as the elevation.
 */
@Composable
fun ButtonPrimary(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    @ColorRes colorRes: Int = PriceColorRes.buttonBackground,
    onClick: () -> Unit,
    enabled: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    shape: Color? = null,
    border: ButtonElevation = ButtonDefaults.elevation()
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = border,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(colorRes))
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label color is always PriceColorRes.primaryText, whatever background colorRes
            // gives. Zero letter spacing replaces the style's default.
            Text(
                text = stringResource(textRes),
                color = colorResource(PriceColorRes.primaryText),
                style = TextStyle(
                    fontFamily = FontFamily(Font(FontRes.buttonFont)),
                    letterSpacing = 0.sp
                )
            )
            // The icon sits after the text in the centered Row and is drawn only when iconRes is
            // non-null. Its start padding keeps it apart from the label.
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(start = veryHighPadding()),
                    // The optional color tints the trailing icon
                    colorFilter = if (shape != null) ColorFilter.tint(shape) else null
                )
            }
        }
    }
}

/**
 * Parameters are used by type, not by name: borderWidth is the stroke color, borderStroke is the
 * font family and contentColor is the font weight. A null weight leaves Text's default in place.
 * The fill is always Color.White.
 */
@Composable
fun ButtonOutlined(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onClick: () -> Unit,
    enabled: Boolean = true,
    borderStroke: FontFamily = FontFamily(Font(FontRes.buttonFont)),
    contentColor: FontWeight? = null,
    borderWidth: Color = colorResource(PriceColorRes.outlinedBorder),
    border: ButtonElevation = ButtonDefaults.elevation()
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = border,
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, borderWidth),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
    ) {
        // letterSpacing is set both directly and in the style. Text lets the direct argument win,
        // and both are 0.sp here.
        Text(
            text = stringResource(textRes),
            color = colorResource(PriceColorRes.outlinedText),
            fontWeight = contentColor,
            letterSpacing = 0.sp,
            style = TextStyle(
                fontFamily = borderStroke,
                letterSpacing = 0.sp
            )
        )
    }
}

/**
 * RoundedCornerShape(100) rounds the corners fully, giving a circle when the modifier makes the
 * button square. A content padding of 0.dp removes Button's default inner padding, so iconModifier
 * alone sets the image's size and spacing.
 */
@Composable
fun ButtonCircleIcon(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @ColorRes colorRes: Int = PriceColorRes.buttonBackground,
    onClick: () -> Unit,
    enabled: Boolean = true,
    border: ButtonElevation = ButtonDefaults.elevation()
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = border,
        shape = RoundedCornerShape(100),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(colorRes)),
        contentPadding = PaddingValues(0.dp)
    ) {
        // With a null contentDescription, accessibility services get no label from this image.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = iconModifier
        )
    }
}
