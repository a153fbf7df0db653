package app.animation

/**
 * An item a field can offer as a choice (a parking meter, for one): the field shows and compares
 * choices by [value].
 */
interface AnimationItem {
    /**
     * Two items with the same value count as the same choice, whatever objects they are.
     */
    val value: String
}
