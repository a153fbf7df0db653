package app.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class BoxLayoutContent(
    private val content: ComposableLambda,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // When the 0xb bits of p2 equal 2 and the composer is skipping, the whole group is
        // skipped.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            Column {
                // Content is invoked with changed flags 0 inside a Column.
                content(p1, 0)
            }
        }
    }
}
