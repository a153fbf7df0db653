package app.theme

import androidx.compose.material.Typography
import androidx.compose.material3.Typography as Typography3
import androidx.compose.ui.text.TextStyle

// Names the form screens (LanmeTecScreen) give to styles of the material3 type scale.

/** A form card's question title (titleMedium). */
fun Typography3.titleStyle(): TextStyle = titleMedium

/** The text under a form card's question (bodyMedium). */
fun Typography3.bodyStyle(): TextStyle = bodyMedium

// HeatAndHotWaterScreen reaches this through material (2) MaterialTheme.typography.

/** Text typed into a form field (body1). */
fun Typography.inputTextStyle(): TextStyle = body1
