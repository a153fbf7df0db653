package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.descriptionText
import app.theme.link
import app.theme.subtitleText
import gov.dorlelor.doitt.ThreeOneOne.R

/**
 * An icon button: [icon] described by the string [contentDescriptionRes] (the back description
 * unless given), tinted with the colour resource [iconTint] or else the current content colour.
 */
@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentDescriptionRes: Int = R.string.back_button_description,
    iconTint: Int? = null,
    onClick: () -> Unit,
) {
    // A colour resource is read only when iconTint is given. Otherwise the icon takes
    // LocalContentColor, following the IconButton's content colour. The default description is the
    // back button's, so any other icon needs its own string id.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            imageVector = icon,
            contentDescription = stringResource(contentDescriptionRes),
            tint = iconTint?.let { colorResource(it) } ?: LocalContentColor.current
        )
    }
}

/**
 * A description with a tappable link under it: [text], then [subtitle] if any, then [linkText]
 * in the link colour, which runs [onLinkClick]; the whole block runs [onTextClick] if given.
 * [startPadding]/[endPadding] (dp) inset the link line, [textStyle]/[linkStyle] replace the
 * default styles, [background] fills the block, [lineSpacing] is added below the text and
 * [maxLines] limits the text (0: no limit).
 */
@Composable
fun LinkText(
    text: String,
    modifier: Modifier,
    linkText: String,
    subtitle: String?,
    startPadding: Int,
    endPadding: Int,
    textStyle: TextStyle?,
    linkStyle: TextStyle?,
    background: Color,
    lineSpacing: TextUnit,
    maxLines: Int,
    onLinkClick: () -> Unit,
    onTextClick: (() -> Unit)?,
) {
    // The background is drawn under the click ripple. The block gets a click handler only when
    // onTextClick is non-null; otherwise it is not clickable at all.
    Column(
        modifier = modifier
            .background(background)
            .then(if (onTextClick != null) Modifier.clickable(onClick = onTextClick) else Modifier)
    ) {
        // A maxLines of 0 or below means no limit. lineSpacing's sp number is used as dp: 4.sp
        // gives a 4 dp gap, which does not grow with the font scale.
        Text(
            text = text,
            style = textStyle ?: MaterialTheme.typography.descriptionText,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            modifier = Modifier.padding(bottom = lineSpacing.value.dp)
        )
        // When subtitle is null, no subtitle line is composed.
        subtitle?.let {
            Text(text = it, style = MaterialTheme.typography.subtitleText)
        }
        // The link colour always comes from the Material 2 theme's link colour and replaces any
        // colour in linkStyle. Padding is applied before clickable, so the start and end insets
        // are not tappable.
        Text(
            text = linkText,
            style = (linkStyle ?: MaterialTheme.typography.descriptionText)
                .copy(color = androidx.compose.material.MaterialTheme.colors.link),
            modifier = Modifier
                .padding(start = startPadding.dp, end = endPadding.dp)
                .clickable(onClick = onLinkClick)
        )
    }
}
