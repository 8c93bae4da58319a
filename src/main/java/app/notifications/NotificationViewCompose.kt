/*
 * Builds a scrolling notification prompt: a card, an image stacked over a second card, and a row
 * of two equal-width pill buttons that call the view model's enable and skip methods.
 * ButtonCompose draws each button from a ButtonComposeUi. It takes the background and border from
 * its color field, and the text and default icon tint from its button field. A square-layout
 * modifier extension sits alongside.
 */
package app.notifications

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import com.tortevio.core.R as CoreR
import com.tortevio.online.notifications.NotificationViewModel
import kotlin.math.max

/**
 * Holds no state of its own; taps go straight to the view model.
 */
@Composable
public fun ComposeNotificationView(viewModel: NotificationViewModel) {
  // rememberScrollState keeps the scroll offset across recompositions, and the page scrolls once
  // it is taller than the screen.
  Column(
    modifier = Modifier.verticalScroll(rememberScrollState()),
  ) {
    Card(modifier = Modifier.padding(16.dp)) {
    }
    // Box stacks its children, so the 81dp image is drawn over the card and pinned to the top
    // center.
    Box(contentAlignment = Alignment.TopCenter) {
      Card(modifier = Modifier.padding(horizontal = 16.dp, vertical = 40.dp)) {
      }
      Image(
        painter = painterResource(id = R.drawable.notification),
        contentDescription = null,
        modifier = Modifier.width(81.dp).height(81.dp)
          .clip(RoundedCornerShape(8.dp)),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
      )
    }
    // Each Box has weight 1f, so the two buttons split the row width equally. With 8dp horizontal
    // padding on each box, the buttons end up 16dp apart.
    Row(
      modifier = Modifier.padding(top = 24.dp),
    ) {
      Box(
        modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
      ) {
        // The primary background with onPrimary text makes this the filled button.
        ButtonCompose(
          param = ButtonComposeUi(
            text = stringResource(id = CoreR.string.title_enable),
            onClick = {
              viewModel.enableNotifications()                  },
            color =
                ButtonColors.Custom(ButtonPalette.primary),
            button =
                ButtonColor.CustomButtonColor(ButtonPalette.onPrimary), )
        )
      }
      Box(
        modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
      ) {
        // This button reverses the first one's colors, using a surface background with primary
        // text. Its tap calls skipNotifications.
        ButtonCompose(
          param = ButtonComposeUi(
            text = stringResource(id = R.string.title_see_settings),
            onClick = {
              viewModel.skipNotifications()                  },
            color =
                ButtonColors.Custom(ButtonPalette.surface),
            button =
                ButtonColor.CustomButtonColor(ButtonPalette.primary), )
        )
      }
    }
  }
}

/**
 * Draws a 40dp-high, full-width, pill-shaped button with centered text and an optional icon before
 * or after it.
 */
@Composable
internal fun ButtonCompose(
  param: ButtonComposeUi,
  modifier: Modifier = Modifier,
) {
  // RoundedCornerShape(50) means 50 percent, so a 40dp height gives 20dp corners and a full pill.
  // Because clickable comes before clip, the tap area is the whole 40dp rectangle. The border and
  // background share that pill shape.
  Row(
    modifier = modifier.clickable(onClick = param.onClick).height(40.dp).fillMaxWidth()
      .clip(RoundedCornerShape(50)).border(
        border = BorderStroke(1.dp, param.color.borderColor),
        shape = RoundedCornerShape(50), )
      .background(color = param.color.color),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A Leading icon goes before the text; any other icon value draws nothing here. With no tint
    // of its own, the icon takes the text color.
    when(val icon = param.icon) {
      is ButtonIcon.Leading -> Icon(
        painter = painterResource(id = icon.iconRes),
        contentDescription = "icon button action",
        tint =
            icon.tint
                ?: param.button.color,
      )

      else -> {
      }
    }
    // The text is always drawn, between the optional leading and trailing icons.
    Text(
      text = param.text,
      color = param.button.color,
      fontSize = 14.sp,
      fontWeight = FontWeight.W700,
      textAlign = TextAlign.Center,
    )
    // Only a Trailing icon is drawn here, fixed at 12dp. The leading icon has no size set, so it
    // keeps its painter's own size.
    when(val icon = param.icon) {
      is ButtonIcon.Trailing -> Icon(
        painter = painterResource(id = icon.iconRes),
        contentDescription = "nav",
        modifier = Modifier.size(12.dp),
        tint =
            icon.tint
                ?: param.button.color,
      )

      else -> {
      }
    }
  }
}

// Lays the content out in a square sized to its larger side, centering it inside.
public fun Modifier.squareLayout(): Modifier = layout { measurable, constraints ->
  val placeable = measurable.measure(constraints)
  // The content is measured with the incoming constraints unchanged, so these are its natural
  // dimensions.
  val height = placeable.height
  val width = placeable.width
  // For a 100 by 60 child, size is 100, which gives a 100 by 100 layout.
  val size = max(height, width)
  layout(size, size) {
    // For 100 by 60 the offset is (0, 20). Integer division puts an odd leftover pixel on the
    // right or bottom. placeRelative mirrors x in right-to-left layouts.
    placeable.placeRelative((size - width) / 2, (size - height) / 2)
  }
}
