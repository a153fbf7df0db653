/*
 * Composes a complaint's status header: a status label chosen from the numeric status, then the
 * update date aligned to the end. The label text is chosen by the status code, and
 * ValidationUtils.colorForVariant colours it from that same code. Both font sizes go through
 * scaledFontSize with factor 1.2f. The status line uses normal weight at size 20; the date line
 * uses bold at size 16 with 24 sp line height.
 */
package app.requestdetails

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.dorlelor.doitt.ThreeOneOne.R
import app.complaint.ComplaintDetails
import app.icons.IconResolver
import app.text.ValidationUtils
import app.theme.scaledFontSize
import app.theme.textColor

internal class TitleContentLambda(
    private val state: ComplaintDetails
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Composes unless the changed mask and composer.skipping allow reuse. In that case
        // skipToGroupEnd keeps the last output.
        if ((changed and 11) != 2 || !composer.skipping) {
            val complaint = state.complaint
            // Only the four listed codes get resolved or scheduled wording. Any other status falls
            // back to the received string; for example, 614110004 shows status_received.
            val statusText = when (complaint.status) {
                614110000, 614110003 -> IconResolver.getAppString(R.string.status_resolved)
                614110001, 614110002 -> IconResolver.getAppString(R.string.status_scheduled)
                else -> IconResolver.getAppString(R.string.status_received)
            }
            // Text color is looked up from complaint.status, the same value that picked the
            // string. When status changes, label and colour update together.
            Text(
                statusText,
                null,
                ValidationUtils.colorForVariant(composer, complaint.status),
                scaledFontSize(20, 1.2f),
                null,
                FontWeight.Normal,
                null,
                0.25.sp,
                null,
                null,
                24.sp,
                0,
                false,
                0, 0,
                null,
                null,
                composer,
                12779520, 6,
                129874
            )
            // updateDate.value is cast to String, so any other runtime type throws
            // ClassCastException. TextAlign.End pushes the date to the end of the width its
            // modifier gives, and 2 dp of top padding separates it from the status line.
            Text(
                complaint.updateDate.value as String,
                A.s_2.a(Modifier, 1.0f).padding(top = 2.dp),
                textColor,
                scaledFontSize(16, 1.2f),
                null,
                FontWeight.Bold,
                null,
                0.1.sp,
                null,
                TextAlign.End,
                24.sp,
                0,
                false,
                0, 0,
                null,
                null,
                composer,
                12779520, 6,
                129360
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
