package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The profile screen's header icon: the large user-profile icon the menu's profile link shows. */
val profileIcon: ImageVector
    get() = IconResolver.resolveIcon("Large.UserProfile")
