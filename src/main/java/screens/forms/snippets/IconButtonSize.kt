package screens.forms.snippets

import app.icons5.Info20Icon
import app.ui2.IconSpec

/**
 * The icons IconButton draws by size: Small is the 20 dp info icon beside a field's label, with no
 * resource and no tint of its own (IconButton tints it).
 */
object IconButtonSize {
    /**
     * A getter, so each read builds a new IconSpec.
     */
    val Small: IconSpec
        get() = IconSpec(Info20Icon.getIcon(), 0, null)
}
