/*
 * Runs one of five actions chosen by kind, reading first and second by cast: dialing the taxi
 * garage's phone, computing a packed position from a drag point and the text layout, building a
 * preferences file path, toggling a parking holiday, or handing a Context to a handler. A cast
 * throws ClassCastException when first or second does not match the kind. Any kind other than 0 to
 * 3 falls to the Context handler.
 */
package app.compose.lambdas

import L.W_2
import L.X_2
import P0.E_2
import V.r0_2
import android.content.Context
import app.address.map.ContextHandlerRef
import app.icons.IntentLauncher
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHoliday
import holidays.ui.ToggleHolidayAction
import java.io.File
import n0.c_2

class ContextActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = first as LostPropertyTaxiFormViewModel
                val activity = second as FormActivity
                val garage = viewModel.taxiGarage
                if (garage != null) {
                    IntentLauncher.openUri(0, activity, "tel://" + garage.phone.replace(Regex("\\D"), ""))
                }
                return Unit
            }
            1 -> {
                // size comes from the state held in second; its high 32 bits are used below as a
                // distance limit.
                val size = ((second as r0_2<*>).value as b1.j_2).a
                val manager = first as W_2
                val dragPosition = manager.g()
                // packed pair of NaN floats
                var center = 9205357640488583168L
                // Every check below that fails leaves center at its initial packed value, and that
                // value is what gets returned.
                if (dragPosition != null) {
                    val state = manager.d
                    val text: P0.b_2?
                    text = if (state != null) state.a.a else null
                    if (text != null && text.a.length != 0) {
                        val handle = manager.p.value as H.i0_2?
                        val handleIndex = if (handle == null) -1 else X_2.d_2.`$SwitchMap$H$i0_2`[handle.ordinal]
                        if (handleIndex != -1) {
                            val rawOffset: Long
                            // Mapped values 1 and 2 take the high 32 bits of the selection value,
                            // and 3 takes the low 32 bits; any other value except -1 throws.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                val selection = manager.j().b_4
                                E_2.c
                                rawOffset = selection and 0xffffffffL
                            } else {
                                val selection = manager.j().b_4
                                E_2.c
                                rawOffset = selection shr 32
                            }
                            val offset = rawOffset.toInt()
                            val layoutState = manager.d
                            if (layoutState != null) {
                                val layoutResult = layoutState.d()
                                if (layoutResult != null) {
                                    val textState = manager.d
                                    if (textState != null) {
                                        val annotated = textState.a.a
                                        if (annotated != null) {
                                            // The offset goes through manager.b_4.b and is then
                                            // clamped to the text length, so 12 on a 10-character
                                            // text becomes 10.
                                            val transformed = manager.b_4.b(offset).coerceIn(0, annotated.a.length)
                                            val dragX = c_2.d(layoutResult.d(dragPosition.a))
                                            val paragraphs = layoutResult.a
                                            val line = paragraphs.f(transformed)
                                            val lineLeft = paragraphs.g(line)
                                            val lineRight = paragraphs.h(line)
                                            // The drag x is clamped to the line's horizontal span;
                                            // min and max make this hold whichever of lineLeft and
                                            // lineRight is larger.
                                            val centerX = dragX.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // Half of size's high 32 bits limits how far the drag
                                            // may sit from the line. With a high half of 100, a
                                            // line from 10 to 90 and dragX 130, centerX is 90 and
                                            // the gap of 40 is not above 50, so a center is
                                            // computed; at dragX 200 the gap of 110 keeps the
                                            // initial value. If b1.j_2.b(size, 0L) holds, the
                                            // center is computed regardless.
                                            if (b1.j_2.b(size, 0L) || !(Math.abs(dragX - centerX) > (size shr 32).toInt() / 2)) {
                                                val lineMetrics = paragraphs.b
                                                val lineTop = lineMetrics.d(line)
                                                // The y coordinate is the middle of the line: with
                                                // lineTop 20 and lineMetrics.b(line) 40, it is (40 -
                                                // 20) / 2 + 20 = 30.
                                                center = A0.t_2.g(centerX, (lineMetrics.b(line) - lineTop) / 2 + lineTop)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return c_2(center)
            }
            2 -> {
                val context = first as Context
                val name = (second as T1.b_2).a
                val fileName = name + ".preferences_pb"
                // Only a path is built under the application context's files directory: name
                // "settings" gives datastore/settings.preferences_pb. Constructing the File
                // creates neither the file nor the folder.
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            3 -> {
                (first as ToggleHolidayAction).invoke(second as ParkingHoliday)
                return Unit
            }
            else -> {
                (first as ContextHandlerRef).invoke(second as Context)
                return Unit
            }
        }
    }
}
