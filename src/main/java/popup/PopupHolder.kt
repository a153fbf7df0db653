package popup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.bumble.appyx.core.plugin.Plugin

/**
 * A screen's popup switch, handed to the screen's node as a plugin: [isEnabled] says whether the
 * screen's popup may show; it starts off.
 */
class PopupHolder : Plugin {
    /**
     * Compose state, so a change recomposes whatever reads it. The popup stays hidden until
     * something sets it to true.
     */
    val isEnabled: MutableState<Boolean> = mutableStateOf(false)
}
