package N

import androidx.compose.ui.graphics.vector.ImageVector

/** The trailing chevron of an address row (icons.trailingIcon), by the name the address card reads. */
object c_2 {
    /**
     * Each call reads icons.trailingIcon again; nothing is cached here.
     */
    fun a(): ImageVector = icons.trailingIcon
}
