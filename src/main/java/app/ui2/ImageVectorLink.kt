package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A menu link: the icon, the title's string id and the id of the string it opens. The same
 * three values as [IconSpec], which stands under this name in the menu code.
 */
typealias ImageVectorLink = IconSpec

/** The menu screens call the icon imageVector. */
val ImageVectorLink.imageVector: ImageVector
    get() = icon

/** The menu screens call the title's string id title. */
val ImageVectorLink.title: Int
    get() = resourceId
