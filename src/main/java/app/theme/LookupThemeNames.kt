package app.theme

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** A card's outline on material3 screens (the lookup's result panel). */
val androidx.compose.material3.Shapes.card: Shape
    get() = cardShape

/** Running text on material3 screens (the lookup's messages). */
val androidx.compose.material3.Typography.bodyText: TextStyle
    get() = bodyLarge

/** The search field's trailing search button: the primary colour, under a white icon. */
val androidx.compose.material.Colors.searchButtonColor: androidx.compose.ui.graphics.Color
    get() = primary
