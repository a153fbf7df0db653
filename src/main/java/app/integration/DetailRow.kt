/*
 * Draws one label-and-value pair of a request's details as two stacked texts: the label in the
 * section label style above the value in the section body style.
 */
package app.integration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.sectionBody
import app.theme.sectionLabel

/** One labelled value of the request details card (created date, address, resolution). */
@Composable
fun DetailRow(label: String, value: String) {
    // Full width, with 20 dp at the sides and 8 dp above and below, so two stacked rows sit 16 dp
    // apart.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
        Text(text = label, style = MaterialTheme.typography.sectionLabel)
        Text(text = value, style = MaterialTheme.typography.sectionBody)
    }
}
