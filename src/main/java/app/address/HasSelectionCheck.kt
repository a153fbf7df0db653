/*
 * True for an index of zero or more, so -1 means no selection.
 */
package app.address

import androidx.compose.runtime.State

class HasSelectionCheck(
    private val selectedIndex: State<Int>,
) : () -> Boolean {
    override fun invoke(): Boolean = selectedIndex.value > -1
}
