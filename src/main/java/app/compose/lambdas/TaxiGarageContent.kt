/*
 * Draws the result of a medallion lookup: a full-width header naming the medallion, the garage's
 * name and address, a button that shows the phone number and opens the dialer, a divider and a
 * closing note. All shown text comes from the garage passed in. The button instead reads the view
 * model's current garage when tapped and launches the dialer through the activity.
 */
package app.compose.lambdas

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.bodyStyle
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.TaxiGarage
import ui.scaledSp

/**
 * Called like a composable function, e.g. TaxiGarageContent(garage, vm, activity)(); it keeps no
 * state of its own beyond these three references.
 */
class TaxiGarageContent(
    val garage: TaxiGarage,
    val viewModel: LostPropertyTaxiFormViewModel,
    val activity: FormActivity
) {
    @Composable
    operator fun invoke() {
        // The header sits outside the padded inner column, so its primary background reaches both
        // edges.
        Column(Modifier) {
            // The medallion is substituted into the string resource's format placeholder.
            val title = stringResource(R.string.t_Medallion__d, garage.medallion)
            // Centered header style for the garage title
            val titleStyle = TextStyle(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = scaledSp(24, 2.0f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // onPrimary text on a primary background; the font size is computed by scaledSp from
            // 24 and 2.0f.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .background(MaterialTheme.colorScheme.primary)
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                style = titleStyle
            )
            Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                // Name and address share bodyStyle; the name is bold and tinted primary, while the
                // address is bold with no colour override.
                val firstLineStyle = MaterialTheme.typography.bodyStyle()
                val firstLineColor = MaterialTheme.colorScheme.primary
                Text(
                    text = garage.name,
                    modifier = Modifier.fillMaxWidth(1.0f),
                    color = firstLineColor,
                    fontWeight = FontWeight.Bold,
                    style = firstLineStyle
                )
                Spacer(Modifier.height(6.dp))
                val secondLineStyle = MaterialTheme.typography.bodyStyle()
                Text(
                    text = garage.address,
                    modifier = Modifier.fillMaxWidth(1.0f),
                    fontWeight = FontWeight.Bold,
                    style = secondLineStyle
                )
                Spacer(Modifier.height(24.dp))
                // The button offers the dialer with the garage's phone number (its digits only).
                Button(
                    onClick = {
                        viewModel.taxiGarage?.let { garage ->
                            val number = "tel://" + garage.phone.replace(Regex("\\D"), "")
                            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(number)))
                        }
                    },
                    modifier = Modifier.fillMaxWidth(1.0f)
                ) {
                    // The label shows the phone exactly as stored, punctuation included, at a
                    // fixed 30 sp.
                    Text(text = garage.phone, fontSize = 30.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.height(40.dp))
                // The divider spans 85% of the column width and is centred, using Column's
                // horizontal align.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth(0.85f)
                        .align(Alignment.CenterHorizontally)
                )
                // The closing note uses the smaller bodySmall type, with 24 dp side and 32 dp
                // vertical padding.
                Text(
                    text = stringResource(R.string.or_contact_311),
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 24.dp, vertical = 32.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
