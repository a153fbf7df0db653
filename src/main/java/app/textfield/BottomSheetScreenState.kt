package app.textfield

import androidx.compose.foundation.ScrollState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.graphics.Color

/**
 * State holder for the bottom sheet screen.
 * Holds the scaffold, scroll and bottom sheet states together with the sheet content,
 * type, heights and background.
 */
class BottomSheetScreenState(
  val scaffoldState: ScaffoldState,
  val scrollState: ScrollState,
  val bottomSheetState: ModalBottomSheetState,
  val bottomSheetHeight: MutableState<Int>,
  val bottomSheetContent: MutableState<(@Composable () -> Unit)?>,
  var bottomSheetType: ScreenBottomSheetType,
  peekHeight: Float,
  minHeight: Float,
  maxHeight: Float,
  val bottomSheetBackground: MutableState<Color?>,
) {
  /**
   * The heights are copied into plain vars so callers can change them after construction. Writing
   * them does not trigger recomposition.
   */
  var sheetPeekHeight: Float = peekHeight
  var sheetMinHeight: Float = minHeight
  var sheetMaxHeight: Float = maxHeight

  /**
   * restore reads by position, so items 0 to 9 must follow constructor order. Item 3 must be a
   * MutableIntState, which serves as the MutableState<Int> height.
   */
  companion object {
    /**
     * Saver for the screen state. Saving yields an empty list; restoring rebuilds
     * the state from the items of the saved list.
     */
    val screenStateSaver = listSaver<BottomSheetScreenState, Any>(
      save = { emptyList() },
      restore = { list ->
        @Suppress("UNCHECKED_CAST")
        BottomSheetScreenState(
          scaffoldState = list[0] as ScaffoldState,
          scrollState = list[1] as ScrollState,
          bottomSheetState = list[2] as ModalBottomSheetState,
          bottomSheetHeight = list[3] as MutableIntState,
          bottomSheetContent = list[4] as MutableState<(@Composable () -> Unit)?>,
          bottomSheetType = list[5] as ScreenBottomSheetType,
          peekHeight = list[6] as Float,
          minHeight = list[7] as Float,
          maxHeight = list[8] as Float,
          bottomSheetBackground = list[9] as MutableState<Color?>,
        )
      }
    )
  }
}
