/*
 * A single shared text-layout callback that ignores its TextLayoutResult and does nothing.
 */
package app.textfield

import androidx.compose.ui.text.TextLayoutResult

class NoOpCallback private constructor() : (TextLayoutResult) -> Unit {
    companion object {
        val instance = NoOpCallback()
    }

    override fun invoke(p1: TextLayoutResult) = Unit
}
