package app.ui.units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** The on-screen size of [size] as dp, so a box can match text drawn at that size. */
@Composable
fun spToDp(size: TextUnit): Dp = with(LocalDensity.current) { size.toDp() }

/** This sp size as dp (grown with the user's font scale, as the text beside it grows). */
@Composable
fun TextUnit.toScaledDp(): Dp = spToDp(this)
