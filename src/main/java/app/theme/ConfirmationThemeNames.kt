package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Type names the request confirmation screen reaches the material Typography by.

/** Headings of the confirmation cards. */
@Composable
@ReadOnlyComposable
fun Typography.headline(): TextStyle = h6

/** The emphasised value beside a heading (the request number). */
@Composable
@ReadOnlyComposable
fun Typography.emphasis(): TextStyle = subtitle1.copy(fontWeight = FontWeight.Bold)

/** Body text of the confirmation cards. */
@Composable
@ReadOnlyComposable
fun Typography.body(): TextStyle = body1

/** The title of a screen under its icon. */
@Composable
@ReadOnlyComposable
fun Typography.screenTitle(): TextStyle = h5
