/*
 * Runs one of seven actions chosen by kind, with first and second as captured operands: tying a
 * permission launcher to a disposable effect, moving focus with a hardware D-pad, building a text
 * input session request, filling a text context menu, cancelling two byte channels on failure,
 * relaying focus changes, and choosing an alpha for a visibility phase. Every branch casts arg,
 * first and second to the types it needs, so the creator must supply objects matching the kind.
 * Branches that only cause side effects return Unit, while the key, session, and phase branches
 * return a result to the caller.
 */
package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import app.runtime.CoroutineScope
import contextmenu.ContextMenuCallbacks
import contextmenu.ContextMenuScope
import editing.TextInputNode
import focus.FocusMover
import focus.FocusStatus
import form.FieldSettings
import input.KeyCodes
import io.ktor.utils.io.ByteChannel
import kotlin.jvm.internal.Lambda
import platform.InputSessionRequest
import platform.SelectAllMenuAction
import platform.TextInputHost
import selection.CopyMenuAction
import selection.CutMenuAction
import selection.PasteMenuAction
import selection.SelectionManager
import app.field.FieldTextModel
import textfield.InputSessionStarter
import textfield.TextMenuItem
import transition.EnterSpec
import transition.ExitSpec
import transition.VisibilityPhase

/**
 * One-argument callback; [kind] selects the action it performs.
 */
@Suppress("UNCHECKED_CAST")
class EventHandlerLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as DisposableEffectScope
                val permissionState = first as ComposePermissionState
                permissionState.permissionLauncher = second as ActivityResultLauncher<String>
                // The launcher stays on the state only while the effect is active; once disposed
                // it is null and launchPermissionRequest throws.
                return scope.onDispose { permissionState.permissionLauncher = null }
            }

            1 -> {
                val event = arg as KeyEvent
                val keyEvent = event.nativeKeyEvent
                val device = keyEvent.device
                // Stays false unless a branch below consumes the key, so unmatched events pass on
                // to other handlers.
                var handled = false
                // D-pad key downs from a physical device move the focus; the center key shows the keyboard
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    event.type == KeyEventType.KeyDown && keyEvent.source != 257
                ) {
                    val focusMover = first as FocusMover
                    if (KeyCodes.matches(19, keyEvent)) {
                        // handled takes the result of moveFocus, so a direction with no focus
                        // target still lets the event pass on.
                        handled = focusMover.moveFocus(5)
                    } else if (KeyCodes.matches(20, keyEvent)) {
                        handled = focusMover.moveFocus(6)
                    } else if (KeyCodes.matches(21, keyEvent)) {
                        handled = focusMover.moveFocus(3)
                    } else if (KeyCodes.matches(22, keyEvent)) {
                        handled = focusMover.moveFocus(4)
                    } else if (KeyCodes.matches(23, keyEvent)) {
                        (second as FieldTextModel).keyboardController?.show()
                        // The center key counts as handled even when no keyboard controller is
                        // present and show is skipped.
                        handled = true
                    }
                }
                return handled
            }

            2 -> {
                arg as CoroutineScope
                val host = second as TextInputHost
                // The arg is only type-checked; the request pairs the text input node with a
                // starter built over the host.
                val starter = InputSessionStarter(host, 1)
                return InputSessionRequest(first as TextInputNode, starter)
            }

            3 -> {
                val menu = arg as ContextMenuScope
                val manager = first as SelectionManager
                val collapsed = manager.value.selection.collapsed
                val editable = manager.editable
                // Cut needs a non-empty selection in an editable field, copy only a non-empty
                // selection.
                val cutEnabled = !collapsed && editable.value
                val callbacks = second as ContextMenuCallbacks
                ContextMenuScope.addItem(menu, TextMenuItem(1), cutEnabled, CutMenuAction(0, callbacks, manager))
                ContextMenuScope.addItem(menu, TextMenuItem(2), !collapsed, CopyMenuAction(0, callbacks, manager))
                // Paste also needs clipboard text; a null clipboard disables it.
                val pasteEnabled = editable.value && manager.clipboard?.hasText() == true
                ContextMenuScope.addItem(menu, TextMenuItem(3), pasteEnabled, PasteMenuAction(0, callbacks, manager))
                // Select all stays enabled unless the selection already covers the whole text.
                // For example, 5 characters with a selection length of 5 disables it.
                val selectAllEnabled =
                    manager.value.selection.length != manager.value.annotatedText.text.length
                ContextMenuScope.addItem(menu, TextMenuItem(4), selectAllEnabled, SelectAllMenuAction(1, callbacks, manager))
                return Unit
            }

            4 -> {
                // A null cause leaves both channels open; otherwise both are cancelled with the
                // same cause, so each side sees the same failure.
                val cause = arg as Throwable?
                if (cause != null) {
                    (first as ByteChannel).cancel(cause)
                    (second as ByteChannel).cancel(cause)
                }
                return Unit
            }

            5 -> {
                // The settings callback and the state both receive the same isFocused value.
                val focusStatus = arg as FocusStatus
                (first as FieldSettings).onFocusChanged(focusStatus.isFocused)
                (second as MutableState<Boolean>).value = focusStatus.isFocused
                return Unit
            }

            else -> {
                // Ordinal 0 takes the enter fade, 1 keeps full opacity, 2 takes the exit fade, and
                // anything else throws. A missing fade keeps 1.0; for example ordinal 2 with an
                // exit fade alpha of 0.3 returns 0.3.
                val ordinal = (arg as VisibilityPhase).ordinal
                var alpha = 1.0f
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val fade = (second as ExitSpec).data.fade
                        if (fade != null) {
                            alpha = fade.alpha
                        }
                    }
                } else {
                    val fade = (first as EnterSpec).data.fade
                    if (fade != null) {
                        alpha = fade.alpha
                    }
                }
                return alpha
            }
        }
    }
}
