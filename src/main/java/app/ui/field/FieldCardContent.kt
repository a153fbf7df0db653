/*
 * Renders a collapsible card for a FieldAssetModel. The constructor only stores the layout and
 * style settings, and invoke draws the card, so it must be called from a composition. The field's
 * isExpanded flag is the shared state. Tapping the collapsed card sets it to true and tapping the
 * close icon sets it to false. A transition keyed on that flag drives the background colour, the
 * close icon's fade and the body's visibility.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldAssetModel
import app.text.AnimationSpecs
import app.theme.accentColor
import app.theme.iconActiveColor

class FieldCardContent(
    private val field: FieldAssetModel,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val showTopDivider: Boolean,
    private val modifier: Modifier,
    private val showBottomDivider: Boolean,
    private val icon: ImageVector,
    private val textStyle: TextStyle,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Both animated values below hang off this single transition, so they move together toward
        // the new target whenever isExpanded flips.
        val transition = updateTransition(
            targetState = field.isExpanded,
            label = "updateTransition",
        )
        // While expanded the background eases to activeColor, and it eases back to inactiveColor
        // when collapsed, both with a default tween.
        val color by transition.animateColor(
            transitionSpec = { tween() },
        ) { expanded ->
            if (expanded)
                activeColor
            else
                inactiveColor
        }
        // Fades the collapse icon in while the card is expanded.
        val collapseIconAlpha by transition.animateFloat(
            transitionSpec = { tween() },
        ) { expanded ->
            if (expanded) 1f else 0f
        }
        // The card opens on a tap only while it is collapsed. Once expanded, this click is
        // disabled and closing is left to the close icon.
        Column(
            modifier = Modifier
                .padding(top = topPadding, bottom = bottomPadding)
                .clickable(enabled = !field.isExpanded) { field.isExpanded = true },
        ) {
            // Both dividers sit outside the inner coloured column, so the animated background
            // never tints them.
            if (showTopDivider) {
                Divider(color = MaterialTheme.colorScheme.accentColor)
            }
            // The caller's modifier is applied here and again to the Box around content, so any
            // size or padding it carries affects both.
            Column(
                modifier = modifier
                    .background(color = color)
                    .padding(horizontal = 14.dp, vertical = 8.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.iconActiveColor,
                    )
                    Text(
                        text = field.title,
                        modifier = Modifier.padding(start = 8.dp),
                        style = textStyle,
                    )
                    // The weighted spacer takes the leftover row width, which pushes the close
                    // icon to the row's end.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                    // The icon stays laid out while collapsed but is faded to alpha 0 and not
                    // clickable, so the header keeps the same layout in both states. Clipping
                    // before clickable keeps the touch ripple circular.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(enabled = field.isExpanded) { field.isExpanded = false }
                            .alpha(collapseIconAlpha),
                        tint = MaterialTheme.colorScheme.accentColor,
                    )
                }

                // The body enters and leaves with the shared eased specs and is composed only
                // while visible or animating out.
                AnimatedVisibility(
                    visible = field.isExpanded,
                    enter = AnimationSpecs.easedTweenSpec(),
                    exit = AnimationSpecs.easedRepeatableSpec(),
                    label = "FieldCard Visibility",
                ) {
                    Box(modifier = modifier) {
                        content()
                    }
                }
            }
            if (showBottomDivider) {
                Divider(color = MaterialTheme.colorScheme.accentColor)
            }
        }
    }
}
