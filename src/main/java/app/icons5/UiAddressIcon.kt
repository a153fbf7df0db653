package app.icons5

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The address row's icon in the building sheet (HousingMessagesKt): the map pin, [PinIcon]. */
@Composable
fun UiAddressIcon(): Painter = rememberVectorPainter(PinIcon.getCachedIcon())
