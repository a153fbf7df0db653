package screens.forms.snippets

import androidx.compose.runtime.Composable
import app.icons5.Info30Icon
import app.ui2.IconSpec

/** titleSection's name for [IconButtonSize]. */
typealias ButtonSize = IconButtonSize

/** Medium: the 30 dp info icon beside a section title (Small is the 20 dp one beside a field's label). */
val IconButtonSize.Medium: IconSpec
    get() = IconSpec(Info30Icon.getIcon(), 0, null)

/** titleSection's name for [IconButton]: its trailing button, enabled and tinted when highlighted. */
@Composable
fun ActionButton(size: IconSpec, highlighted: Boolean, onClick: () -> Unit) {
    // A pass-through: size, highlight and click reach IconButton unchanged, so both names draw the
    // same button.
    IconButton(size, highlighted, onClick)
}
