package app.textfield

import android.view.KeyEvent

/** Returns true if the event comes from the Search key. */
internal val IsSearchKeyEvent: (androidx.compose.ui.input.key.KeyEvent) -> Boolean = { keyEvent ->
  keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_SEARCH
}
