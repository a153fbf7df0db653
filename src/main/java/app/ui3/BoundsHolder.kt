/*
 * Window insets backed by one snapshot state value that every side getter reads, ignoring density
 * and layout direction, so readers are notified when setRect stores a different value.
 */
package app.ui3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Insets whose values are kept in snapshot state; equality compares the current values, the hash only the label.
class BoundsHolder(initial: InsetsValue, @JvmField val label: String): WindowInsets {

	/**
	 * Structural equality means storing a value equal to the current one notifies no readers.
	 */
	@JvmField
	val state = mutableStateOf(initial, structuralEqualityPolicy())

	override fun getBottom(density: Density): Int = getRect().bottom

	override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = getRect().left

	override fun getTop(density: Density): Int = getRect().top

	override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = getRect().right

	fun getRect(): InsetsValue = state.value

	fun setRect(value: InsetsValue) {
		state.value = value
	}

	/**
	 * Two holders are equal when their current values match, whatever their labels.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is BoundsHolder) return false
		return getRect() == other.getRect()
	}

	override fun hashCode(): Int = label.hashCode()

	override fun toString(): String = "$label(left=${getRect().left}, top=${getRect().top}, right=${getRect().right}, bottom=${getRect().bottom})"
}
