/*
 * Draws the body of the full profile set-up card: a centred profile icon with a close button in
 * the top-right corner, a centred message, and a full-width action button labelled with the link
 * title. The close button runs the minimize handler. The action button runs an OpenProfileAction,
 * which reports ProfileMode.Large to the profile click handler.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.dorlelor.doitt.ThreeOneOne.R
import app.theme.bodyTextColor
import app.theme.profileIconColor

/**
 * Its three parts are emitted as siblings with no container of their own, so how they stack comes
 * from the caller's content scope, the MenuCard in renderProfileCard.
 */
@Composable
fun ProfileCardContent(
        profileLink: ImageVectorLink,
        minimizeHandler: MinimizeProfileHandler,
        profileHandler: ProfileClickHandler,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Icon(
            imageVector = profileLink.imageVector,
            contentDescription = stringResource(profileLink.title),
            modifier = Modifier
                    .padding(top = 19.dp)
                    .size(40.dp)
                    .align(Alignment.Center),
            tint = MaterialTheme.colorScheme.profileIconColor,
        )
        // The button is aligned TopEnd inside the full-width Box, so it overlays the icon's row
        // instead of pushing the icon off centre.
        IconButton(
            onClick = minimizeHandler,
            modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 8.dp),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
    Text(
        text = stringResource(R.string.menu_profile_message),
        modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        color = MaterialTheme.colorScheme.bodyTextColor,
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
    )
    // The context is read during composition so that OpenProfileAction can hold it until the later
    // click.
    val context = LocalContext.current
    ActionButton(
        text = stringResource(profileLink.title),
        onClick = OpenProfileAction(
            onProfileClicked = profileHandler,
            context = context,
            profileLink = profileLink,
        ),
        modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 20.dp),
    )
}
