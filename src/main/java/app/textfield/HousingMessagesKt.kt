/*
 * Three composable panels are built here: an alert icon with an optional title and a message, an
 * address header followed by program-specific text and action buttons, and an alert with a fixed
 * error message and one action button. Each panel adds verticalOffset, in dp, to its bottom
 * padding, and the two alert panels also add it to their minimum height. ProgramDetails picks its
 * texts and buttons by matching the program string against "NYCHA" and "LOFTBOARD", and every
 * other value takes the shared fallback branch. Clicks call out through onContact or
 * contactInfo.handle, so no state is kept here besides the scroll position.
 */
package app.textfield

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.R
import app.icons5.UiAddressIcon
import app.icons5.UiAlertIcon
import app.address.map.ContextHandlerRef
import app.theme.bodyLargeStyle
import app.theme.bodyMediumStyle
import app.theme.buttonShape
import app.theme.getOutlineColor
import app.theme.scaledFontSize
import app.theme.titleLargeEmphasizedStyle
import app.theme.titleMediumEmphasizedStyle

/**
 * Shows the alert icon, then the title only when titleRes is not -1, then the centred message. Any
 * other titleRes goes straight to stringResource, so it must be a real string resource id.
 */
@Composable
fun MessageWithIcon(
    verticalOffset: Float,
    messageRes: Int,
    // -1 shows no title
    titleRes: Int = -1
) {
    // Minimum height and bottom padding both grow with verticalOffset. With an offset of 24, the
    // column is at least 140dp tall and has 54dp of bottom padding. ErrorContent repeats these
    // numbers, so change both together to keep the two panels the same size.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = (100 + verticalOffset + 16).dp)
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = (30 + verticalOffset).dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = UiAlertIcon(),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getOutlineColor()
        )
        Spacer(modifier = Modifier.size(10.dp))
        if (titleRes != -1) {
            Text(
                text = stringResource(titleRes),
                style = MaterialTheme.typography.titleLargeEmphasizedStyle()
            )
            // This spacer sits inside the if, so no extra gap is left above the message when the
            // title is hidden.
            Spacer(modifier = Modifier.size(8.dp))
        }
        Text(
            text = stringResource(messageRes),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMediumEmphasizedStyle()
        )
    }
}

/**
 * Lays out the address row, a divider, two program texts, the program's buttons and an optional
 * footer button. Every click reports to onContact with the Context, the program string exactly as
 * passed in, and the resource id tied to that button.
 */
@Composable
fun ProgramDetails(
    verticalOffset: Float,
    address: String,
    program: String,
    showFooter: Boolean = false,
    onContact: (Context, String, Int) -> Unit
) {
    // Read during composition because click lambdas are not composable and cannot read
    // LocalContext themselves. The lambdas below capture this value instead.
    val context = LocalContext.current
    // Height is clamped to between 400 and 500dp, and taller content scrolls. Because padding
    // comes after verticalScroll, it sits inside the scrolled content. For example, an offset of
    // 24 adds 40dp of bottom space that scrolls along with the rest.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 400.dp, max = 500.dp)
            .verticalScroll(rememberScrollState())
            .padding(top = 30.dp, bottom = (16 + verticalOffset).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 30.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = UiAddressIcon(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.getOutlineColor()
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = address,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyMediumStyle()
            )
        }
        Spacer(modifier = Modifier.size(22.dp))
        HorizontalDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three when blocks on program must list the same cases. Matching is exact and
            // case-sensitive, so "nycha" or an empty string gets the fallback texts and button,
            // like any other unknown program.
            Text(
                text = stringResource(
                    when (program) {
                        "NYCHA" -> R.string.housing_markdown_known_nycha
                        "LOFTBOARD" -> R.string.housing_markdown_known_loftboard
                        else -> R.string.housing_markdown_known_hpd
                    }
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLargeStyle()
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = stringResource(
                    when (program) {
                        "NYCHA" -> R.string.housing_markdown_known_nycha_fs3
                        "LOFTBOARD" -> R.string.housing_markdown_known_loftboard_fs2
                        else -> R.string.housing_markdown_known_hpd_fs1
                    }
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMediumEmphasizedStyle()
            )
            Spacer(modifier = Modifier.size(30.dp))
            // Each of the two named programs gets a filled button and an icon-text button, and
            // each button sends its own description resource. The fallback gets only one filled
            // button.
            when (program) {
                "NYCHA" -> {
                    resourceButton(
                        labelRes = R.string.housing_markdown_known_nycha_resp1,
                        onClickAction = {
                            onContact(
                                context,
                                program,
                                R.string.housing_form_md_nr1_description
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = scaledFontSize(16, 2f),
                        shape = MaterialTheme.shapes.buttonShape()
                    )
                    Spacer(modifier = Modifier.size(20.dp))
                    resourceIconTextButton(
                        labelRes = R.string.housing_markdown_known_nycha_resp2,
                        onClickAction = {
                            onContact(
                                context,
                                program,
                                R.string.housing_form_md_nr2_description
                            )
                        }
                    )
                }
                "LOFTBOARD" -> {
                    resourceButton(
                        labelRes = R.string.housing_markdown_known_loftboard_st1,
                        onClickAction = {
                            onContact(
                                context,
                                program,
                                R.string.housing_form_md_st1_description
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = scaledFontSize(16, 2f),
                        shape = MaterialTheme.shapes.buttonShape()
                    )
                    Spacer(modifier = Modifier.size(20.dp))
                    resourceIconTextButton(
                        labelRes = R.string.housing_markdown_known_loftboard_st2,
                        onClickAction = {
                            onContact(
                                context,
                                program,
                                R.string.housing_form_md_st2_description
                            )
                        }
                    )
                }
                else -> resourceButton(
                    labelRes = R.string.housing_markdown_known_action_complaint_hpd,
                    onClickAction = {
                        onContact(
                            context,
                            program,
                            R.string.housing_form_subcategory_options_hpd_complaint_label
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = scaledFontSize(16, 2f),
                    shape = MaterialTheme.shapes.buttonShape()
                )
            }
            // The footer passes 0 instead of a string resource id, unlike every other button here,
            // so whatever receives onContact must accept 0 for this case.
            if (showFooter) {
                resourceIconTextButton(
                    labelRes = R.string.housing_markdown_repairs_find_help,
                    onClickAction = { onContact(context, program, 0) }
                )
            }
        }
    }
}

/**
 * Uses the same frame as MessageWithIcon but with a fixed message. It adds one button whose click
 * hands the Context to contactInfo.handle rather than to a callback.
 */
@Composable
fun ErrorContent(
    verticalOffset: Float,
    contactInfo: ContextHandlerRef
) {
    // Captured here for the same reason as in ProgramDetails: the click lambda cannot read
    // composition locals.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = (100 + verticalOffset + 16).dp)
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = (30 + verticalOffset).dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = UiAlertIcon(),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getOutlineColor()
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(R.string.bottomsheet_error_content_desc),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMediumEmphasizedStyle()
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Unlike the filled buttons in ProgramDetails, this one passes no shape argument, so it
        // uses resourceButton's default shape.
        resourceButton(
            labelRes = R.string.mh_146_learn_more_external_link,
            onClickAction = { contactInfo.handle(context) },
            modifier = Modifier.fillMaxWidth(),
            fontSize = scaledFontSize(16, 2f)
        )
    }
}
