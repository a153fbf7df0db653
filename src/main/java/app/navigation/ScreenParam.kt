package app.navigation

import com.bumble.appyx.core.modality.BuildContext

/** What a screen node is built with (its place in the node tree and saved state), as screens name it. */
typealias ScreenParam = BuildContext

/** The same, as the FAQ screen names it. */
typealias ScreenArgs = BuildContext
