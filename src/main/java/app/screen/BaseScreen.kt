package app.screen

import app.ui2.ScaffoldScreen

/** The screens' base node with the shared scaffolds, under the name the profile screen uses. */
typealias BaseScreen = ScaffoldScreen
