/*
 * Lays out one earning level in a fixed 100 by 135 dp box as four centered texts stacked top to
 * bottom: icon headline, level label, gain and amount to spend. ConstraintLayout links each text's
 * top to the bottom of the one above, with zero margins. The builders below supply those links.
 * Each one except the headline's takes the reference above it and returns the lambda that
 * constrainAs expects.
 */
package app.detail

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tortevio.defiwaaoh.R
import app.design.Text
import app.design.TextType

@Composable
fun GainLevel(data: GainLevelUi) {

    ConstraintLayout(
        modifier = Modifier
            .size(width = 100.dp, height = 135.dp),
    ) {
        // The four references are destructured by position; the stacking order comes from which
        // reference each builder below receives, not from the order of the Text calls.
        val (headline, level, gain, amount) = createRefs()
        Text(
            Modifier
                .constrainAs(headline, HeadlineConstraint),
            data.iconString,
            TextType.Headline5,
        )
        // The label text comes from a string resource filled with levelNumber, so only the number
        // varies between columns.
        Text(
            Modifier.constrainAs(level, LevelConstraint(headline)),
            stringResource(R.string.detail_challenge_gain_level_number, data.levelNumber),
            TextType.Body1,
            TextStyle(textAlign = TextAlign.Center),
        )
        Text(
            Modifier.constrainAs(gain, GainConstraint(level)),
            data.gain,
            TextType.Body1,
            TextStyle(color = data.gainColor, textAlign = TextAlign.Center, fontWeight = FontWeight.Bold),
        )

        Text(
            Modifier.constrainAs(amount, AmountConstraint(gain)),
            data.amountToSpend,
            TextType.Body1,
            TextStyle(color = data.gainColor, textAlign = TextAlign.Center),
        )
    }

}

/**
 * Links both start and end to the parent, which centers the headline horizontally at the top of
 * the box.
 */
private val HeadlineConstraint = { constrainAs: ConstrainScope ->
    with(constrainAs) {
        top.linkTo(parent.top, margin = 0.dp)
        start.linkTo(parent.start, margin = 0.dp)
        end.linkTo(parent.end, margin = 0.dp)
    }

}

/**
 * Curried so the reference above can be bound first; the result pins this text directly under the
 * headline and centers it horizontally.
 */
private val LevelConstraint = { headline: ConstrainedLayoutReference ->
    { constrainAs: ConstrainScope ->
        with(constrainAs) {
            top.linkTo(headline.bottom, margin = 0.dp)
            start.linkTo(parent.start, margin = 0.dp)
            end.linkTo(parent.end, margin = 0.dp)
        }

    }
}

private val GainConstraint = { level: ConstrainedLayoutReference ->
    { constrainAs: ConstrainScope ->
        with(constrainAs) {
            top.linkTo(level.bottom, margin = 0.dp)
            start.linkTo(parent.start, margin = 0.dp)
            end.linkTo(parent.end, margin = 0.dp)
            // The text is sized to its own content height; the width stays at its default.
            height = Dimension.wrapContent
        }
    }
}

/**
 * Same shape as GainConstraint, but anchored under the gain text, making the amount line the last
 * in the stack.
 */
private val AmountConstraint = { gain: ConstrainedLayoutReference ->
    { constrainAs: ConstrainScope ->
        with(constrainAs) {
            top.linkTo(gain.bottom, margin = 0.dp)
            start.linkTo(parent.start, margin = 0.dp)
            end.linkTo(parent.end, margin = 0.dp)
            height = Dimension.wrapContent
        }
    }
}
