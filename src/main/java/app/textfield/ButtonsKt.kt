/*
 * Composable button building blocks, each wrapping a Material IconButton, Button, TextButton or
 * Card. The resource-taking variants (backButton, resourceButton, resourceIconTextButton) only
 * turn a string resource id into text with stringResource and pass every other argument on
 * unchanged to their string-taking partners (contentTextButton, paddedTextButton, textIconButton).
 * None of them holds state: clicks go straight to the caller's onClick lambda, and colours and
 * shapes default to values read from MaterialTheme.
 */
package app.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.defaultStyle
import app.theme.iconActive
import app.theme.label
import app.theme.outline
import app.theme.quantizeToSortedGridWithCoordinates
import app.theme.reconstructSplitLinesFromRowGroups
import app.theme.updateChunkStatus
import gov.dorlelor.doitt.ThreeOneOne.R

/**
 * The description resource becomes the icon's accessibility text, not visible text. Visible text
 * appears only when labelRes is given.
 */
@Composable
fun backButton(
    modifier: Modifier = Modifier,
    contentDescriptionRes: Int = R.string.back_button_description,
    icon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    tint: Color = MaterialTheme.colors.outline,
    labelRes: Int? = null,
    onClick: () -> Unit,
) {
    // The safe call keeps a null id away from stringResource, so with the default null label the
    // button shows only the icon.
    val label = labelRes?.let { stringResource(it) }
    contentTextButton(
        contentText = stringResource(contentDescriptionRes),
        modifier = modifier,
        icon = icon,
        tint = tint,
        label = label,
        onClick = onClick
    )
}

/**
 * Draws the icon and an optional label side by side inside an IconButton. contentText is never
 * drawn and serves only as the icon's contentDescription.
 */
@Composable
fun contentTextButton(
    contentText: String,
    modifier: Modifier,
    icon: ImageVector,
    tint: Color,
    label: String?,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = contentText,
                tint = tint
            )
            // The label sits right against the icon with no spacer between them. It reuses the
            // icon's tint, so both always share one colour.
            label?.let {
                Text(
                    text = it,
                    color = tint
                )
            }
        }
    }
}

/**
 * Draws a circular Button of a fixed size holding only an icon. Elevation and padding default to
 * zero, so the icon sits centred in the given size.
 */
@Composable
fun iconTextButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier,
    size: DpSize,
    iconSize: DpSize = DpSize(24.dp, 24.dp),
    tint: Color = MaterialTheme.colors.onPrimary,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    contentDescription: String = "",
    colors: ButtonColors
) {
    // The caller's modifier is chained after the fixed size and semantics, so it is applied
    // outside them; a size in the modifier adds to the constraint instead of replacing it, and the
    // button's accessible description always comes from contentDescription, which is an empty
    // string when none is given.
    Button(
        onClick = onClick,
        modifier = Modifier
            .size(size)
            .semantics { this.contentDescription = contentDescription }
            .then(modifier),
        enabled = enabled,
        elevation = elevation,
        shape = CircleShape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // Null because the description is already set on the Button through semantics, so a screen
        // reader announces it once.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}

/**
 * Resolves textRes and hands everything else to paddedTextButton. Its defaults repeat that
 * function's defaults, so a default changed in only one of the two makes them differ. Unlike
 * paddedTextButton, modifier has no default here.
 */
@Composable
fun resourceButton(
    textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = 17.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    letterSpacing: TextUnit = 0.5.sp,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 13.dp),
    colors: ButtonColors = quantizeToSortedGridWithCoordinates()
) {
    paddedTextButton(
        text = stringResource(textRes),
        onClick = onClick,
        modifier = modifier,
        textAlign = textAlign,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = border,
        contentPadding = contentPadding,
        colors = colors
    )
}

/**
 * A standard Material Button with one line of text. The default padding is 16dp on the sides and
 * 13dp above and below.
 */
@Composable
fun paddedTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = 17.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    letterSpacing: TextUnit = 0.5.sp,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 13.dp),
    colors: ButtonColors = quantizeToSortedGridWithCoordinates()
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // fillMaxWidth makes the text span the button's full content width, which gives textAlign
        // room to act. Without it the Text wraps its content and the Button's row centres it, so
        // Start or End alignment would have no visible effect.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            textAlign = textAlign
        )
    }
}

/**
 * Puts one icon before or after the text, depending on iconAfterText. Both are coloured explicitly
 * with textColor, so only the background and disabled states come from colors. The foreground
 * colour always comes from textColor.
 */
@Composable
fun compactTextButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: DpSize = DpSize(24.dp, 24.dp),
    textColor: Color,
    fontWeight: FontWeight = FontWeight.Medium,
    letterSpacing: TextUnit = 0.5.sp,
    iconAfterText: Boolean = false,
    enabled: Boolean = true,
    iconSpacing: DpSize = DpSize(ButtonDefaults.IconSpacing, ButtonDefaults.IconSpacing),
    elevation: ButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
    shape: Shape,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
    colors: ButtonColors = updateChunkStatus()
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // Only one of this branch and the iconAfterText branch below runs, so the icon appears
        // exactly once. The spacer always sits between icon and text.
        if (!iconAfterText) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = textColor
            )
            // iconSpacing is a DpSize, so the Spacer takes both a width and a height. With the
            // default 8dp by 8dp it adds 8dp of gap and does not raise the row above the icon's
            // 24dp height.
            Spacer(Modifier.size(iconSpacing))
        }
        Text(
            text = text,
            color = textColor,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing
        )
        if (iconAfterText) {
            Spacer(Modifier.size(iconSpacing))
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = textColor
            )
        }
    }
}

/**
 * Resolves textRes for textIconButton. trailingIconWidth is worked out here from trailingIcon and
 * passed on explicitly, so textIconButton's own default for it never applies on this path.
 */
@Composable
fun resourceIconTextButton(
    textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = reconstructSplitLinesFromRowGroups(),
    fontSize: TextUnit = 16.5.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    letterSpacing: TextUnit = 0.sp,
    lineHeight: TextUnit = 22.sp,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    leadingIcon: ImageVector? = null,
    leadingIconTint: Color = MaterialTheme.colors.iconActive,
    trailingIcon: ImageVector? = null,
    trailingIconTint: Color = MaterialTheme.colors.iconActive,
    trailingIconWidth: Dp = trailingIcon?.defaultWidth ?: 0.dp,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding
) {
    textIconButton(
        text = stringResource(textRes),
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        enabled = enabled,
        shape = shape,
        leadingIcon = leadingIcon,
        leadingIconTint = leadingIconTint,
        trailingIcon = trailingIcon,
        trailingIconTint = trailingIconTint,
        trailingIconWidth = trailingIconWidth,
        contentPadding = contentPadding
    )
}

/**
 * A TextButton with optional leading and trailing icons around the text. The Text gets no colour,
 * so it takes the content colour supplied by colors. The leading icon keeps its intrinsic size,
 * while the trailing icon's width is set by trailingIconWidth.
 */
@Composable
fun textIconButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = reconstructSplitLinesFromRowGroups(),
    fontSize: TextUnit = 16.5.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    letterSpacing: TextUnit = 0.sp,
    lineHeight: TextUnit = 22.sp,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    leadingIcon: ImageVector? = null,
    leadingIconTint: Color = MaterialTheme.colors.iconActive,
    trailingIcon: ImageVector? = null,
    trailingIconTint: Color = MaterialTheme.colors.iconActive,
    trailingIconWidth: Dp = trailingIcon?.defaultWidth ?: 0.dp,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding
) {
    // Unlike the other buttons here, no elevation is passed. The look therefore depends on shape
    // and colors only.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        leadingIcon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                tint = leadingIconTint
            )
            // The spacer is inside the let block, so when there is no leading icon the text starts
            // right at the content padding with no gap.
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        }
        Text(
            text = text,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight
        )
        // An explicit null check lets the compiler smart-cast trailingIcon, a plain parameter, to
        // non-null for imageVector.
        if (trailingIcon != null) {
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
            Icon(
                imageVector = trailingIcon,
                contentDescription = null,
                modifier = Modifier.width(trailingIconWidth),
                tint = trailingIconTint
            )
        }
    }
}

/**
 * A clickable Card rather than a Button, showing an icon and text with no spacer between them. The
 * caller's modifier comes first, so any size or padding it sets applies outside the clip and the
 * click area.
 */
@Composable
fun iconLabel(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier,
    textColor: Color = MaterialTheme.colors.label,
    iconColor: Color = MaterialTheme.colors.iconActive,
    elevation: Dp = 2.dp,
    shape: Shape = MaterialTheme.shapes.medium
) {
    // clip comes before clickable, so the press ripple is cut to the card's shape. In the other
    // order the ripple would draw as a rectangle past rounded corners.
    Card(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick),
        shape = shape,
        elevation = elevation
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = iconColor
            )
            Text(
                text = text,
                color = textColor
            )
        }
    }
}

/**
 * A TextButton whose text is styled only by the given TextStyle. border and contentPadding have no
 * defaults, so every caller must state them, even if border is null. A style with no colour set
 * falls back to the content colour supplied by colors.
 */
@Composable
fun styledTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    textStyle: TextStyle = MaterialTheme.typography.defaultStyle(),
    colors: ButtonColors,
    border: BorderStroke?,
    shape: Shape = MaterialTheme.shapes.medium,
    enabled: Boolean = true,
    contentPadding: PaddingValues
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding
    ) {
        Text(
            text = text,
            style = textStyle
        )
    }
}
