/*
 * Runs one of six actions chosen by kind on a single argument, using first and second as captured
 * operands. The kinds cover attaching a single permission launcher until disposal, leaving
 * selection mode on a back key release, turning a dp offset into a pixel size, resolving a
 * typeface for a font request, describing an edit command as a log line, and tracking which keys a
 * saveable state holder treats as previously composed. Each branch casts arg, first and second to
 * the types it needs, so the creator must supply matching objects; the font branch can also throw
 * on family types it does not resolve.
 */
package app.permissions

import android.graphics.Typeface
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import edit.CodePointDeleteCommand
import edit.CommitTextCommand
import edit.ComposingRegionCommand
import edit.DeleteAllCommand
import edit.EditCommand
import edit.FinishComposingTextCommand
import edit.SelectionCommand
import edit.SetComposingTextCommand
import edit.SurroundingTextDeleteCommand
import fonts.DefaultFamily
import fonts.FontListFamily
import fonts.FontResolver
import fonts.LoadedFamily
import fonts.NamedFamily
import fonts.TypefaceRequest
import fonts.TypefaceResult
import kotlin.jvm.internal.Lambda
import selection.SelectionManager
import app.field.FieldTextModel
import textfield.HandleState

/**
 * One-argument callback; [kind] selects the action it performs.
 */
@Suppress("UNCHECKED_CAST")
class TextInputLambda(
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
                // The launcher is cleared on disposal, so a later request throws until it is
                // attached again.
                return scope.onDispose { permissionState.permissionLauncher = null }
            }

            1 -> {
                val event = arg as KeyEvent
                val handled: Boolean
                // Back key release leaves the selection mode
                if ((first as FieldTextModel).handleState == HandleState.Selection &&
                    event.nativeKeyEvent.keyCode == 4
                ) {
                    // Only the release deselects; the matching key down returns false and passes
                    // on, so the release still arrives here.
                    if (event.type == KeyEventType.KeyUp) {
                        (second as SelectionManager).deselect(null)
                        handled = true
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }

            2 -> {
                val offset = arg as DpOffset
                val density = first as Density
                // Each axis is rounded separately; 10.4 dp at density 2 gives 20.8 and rounds to
                // 21 pixels.
                val size = with(density) { IntSize(offset.x.roundToPx(), offset.y.roundToPx()) }
                (second as MutableState<IntSize>).value = size
                return Unit
            }

            3 -> {
                // The arg is only type-checked and otherwise unused.
                arg as Function1<*, *>
                val resolver = first as FontResolver
                val request = second as TypefaceRequest
                val family = request.family
                var result: TypefaceResult.Immutable? = null
                if (family is FontListFamily) {
                    // A font list family always throws here before any typeface is created.
                    throw NullPointerException()
                }
                val adapter = resolver.platformAdapter
                // A null family is treated the same as the default family.
                val isDefault = if (family == null) true else family is DefaultFamily
                val typefaces = adapter.typefaces
                val style = request.style
                val weight = request.weight
                run {
                    val typeface: Typeface
                    if (isDefault) {
                        typeface = typefaces.createDefault(weight, style)
                    } else {
                        // A named family gets a named typeface, a loaded family throws, and any
                        // other family leaves result null, which leads to the exception below.
                        if (family !is NamedFamily) {
                            if (family is LoadedFamily) {
                                throw NullPointerException(
                                    "null cannot be cast to non-null type androidx.compose.ui.text.platform.AndroidTypeface"
                                )
                            }
                            return@run
                        }
                        typeface = typefaces.createNamed(family, weight, style)
                    }
                    result = TypefaceResult.Immutable(typeface, true)
                }
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                return result
            }

            4 -> {
                val command = arg as EditCommand
                // Three leading characters mark the entry: " > " when the command is the same
                // object as first, otherwise spaces of equal width.
                val builder = StringBuilder(if (first === command) " > " else "   ")
                val description = when (command) {
                    is CommitTextCommand ->
                        StringBuilder("CommitTextCommand(text.length=")
                            .append(command.annotatedText.text.length)
                            .append(", newCursorPosition=")
                            .append(command.newCursorPosition)
                            .append(')')
                            .toString()

                    is SetComposingTextCommand ->
                        StringBuilder("SetComposingTextCommand(text.length=")
                            .append(command.annotatedText.text.length)
                            .append(", newCursorPosition=")
                            .append(command.newCursorPosition)
                            .append(')')
                            .toString()

                    is ComposingRegionCommand -> command.toString()
                    is SurroundingTextDeleteCommand -> command.toString()
                    is CodePointDeleteCommand -> command.toString()
                    is SelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // simpleName is null for an anonymous class, which selects the fallback
                        // label.
                        val name = command::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                return builder.append(description).toString()
            }

            else -> {
                val scope = arg as DisposableEffectScope
                val holder = first as LazySaveableStateHolder
                val key = second as Any
                // The key leaves the previously composed set while its content is composed and is
                // added back on disposal.
                holder.previouslyComposedKeys.remove(key)
                return scope.onDispose { holder.previouslyComposedKeys.add(key) }
            }
        }
    }
}
