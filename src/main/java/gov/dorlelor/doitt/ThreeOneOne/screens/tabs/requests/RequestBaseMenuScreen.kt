/*
 * Draws one tappable row of the requests menu: a leading icon, the item name, an optional spot
 * marker, and either a trailing arrow or a blank placeholder. A tap either hands the item to
 * owner.onMenuItemSelected or sets a remembered showInfo flag. ShowUpdateDialog watches that flag
 * and shows an AlertDialog whose two buttons both report to onUpdateApp. The same test,
 * updateRequired on an item that is not a MenuRequestItem, decides the click path and the
 * highlight color of the text and leading icon.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.textfield.AlertDialog

import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

import app.icons2.Blank

import com.bumble.appyx.core.modality.BuildContext

import app.ui2.ScaffoldScreen

import spot.spotModifier

import app.theme.focusColor
import app.theme.iconActiveColor
import app.theme.menuEntry
import app.theme.surfaceColor

abstract class RequestBaseMenuScreen(
  buildContext: BuildContext, val owner: RequestMenuNav,
) : ScaffoldScreen(buildContext) {

  @Composable
  fun MenuEntry(item: RequestItem, paddingHorizontal: Dp = 18.dp, onUpdateApp: (Context, RequestItem, Boolean) -> Unit) {
    val context0 = LocalContext.current
    // Each row remembers its own flag, so it survives recomposition, but it resets when the row
    // leaves composition.
    val showInfo = remember { mutableStateOf(false) }
    // Items that need a newer app version ask for an update instead of opening
    val onClick = {
      when {
        // A MenuRequestItem with updateRequired still navigates, so only other flagged items are
        // stopped here.
        item.updateRequired && item !is MenuRequestItem -> showInfo.value = true
        else -> owner.onMenuItemSelected(context0, item)
      }
    }

    Row(modifier = Modifier.clickable(onClick = onClick)
      .padding(horizontal = paddingHorizontal, vertical = 10.dp)
      .fillMaxWidth(1f),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start) {

      MenuIcon(item)

      Text(
        text = item.name,
        modifier = Modifier
          .padding(horizontal = 16.dp, vertical = 11.dp)
          .weight(1f, true),
        color = when {
          item.updateRequired && item !is MenuRequestItem -> MaterialTheme.colorScheme.iconActiveColor
          else -> MaterialTheme.colorScheme.onSurface
        },
        style = MaterialTheme.typography.menuEntry
      )

      // The marker checks only updateRequired, so flagged MenuRequestItems show it too, even
      // though they keep the normal color and still navigate.
      if (item.updateRequired) Spacer(modifier = Modifier.spotModifier())

      MenuIconEnd(item)
    }

    // This is called on every recomposition, but it draws nothing until showInfo is true.
    ShowUpdateDialog(item, showInfo, onUpdateApp)
  }

  @Composable
  fun RowScope.MenuIcon(item: RequestItem) {

    val tint = when {
      item.updateRequired && item !is MenuRequestItem -> MaterialTheme.colorScheme.iconActiveColor
      else -> MaterialTheme.colorScheme.surfaceColor
    }

    Icon(
      modifier = Modifier
        .align(Alignment.CenterVertically)
        .height(40.dp).width(40.dp),
      imageVector = item.menuIconVector,
      contentDescription = item.name,
      tint = tint,
    )
  }

  @Composable
  fun RowScope.MenuIconEnd(item: RequestItem) {

    if (item is MenuRequestItem)
      Icon(
        modifier = Modifier
          .align(Alignment.CenterVertically)
          .height(24.dp).width(24.dp),
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = "${item.name} sub-menu",
        tint = MaterialTheme.colorScheme.focusColor
      )
    else
      Icon(
        modifier = Modifier.height(24.dp).width(24.dp),
        imageVector = Nyc311.Blank,
        contentDescription = null
      )
  }

  @Composable
  fun ShowUpdateDialog(
    item: RequestItem, showInfo: MutableState<Boolean>,
    onUpdateApp: (Context, RequestItem, Boolean) -> Unit,
  ) {
    if (showInfo.value) {
      val context0 = LocalContext.current
      val title = stringResource(2131821378)
      // Both callbacks pass the same context and item; the Boolean tells onUpdateApp whether the
      // user confirmed (true) or dismissed (false).
      AlertDialog(
        show = showInfo,
        title = title,
        message = stringResource(2131821377),
        dismissButton = stringResource(2131820684),
        confirmButton = stringResource(2131820671),
        onDismiss = { onUpdateApp(context0, item, false) },
        onConfirm = { onUpdateApp(context0, item, true) },
        contentPadding = PaddingValues(0.dp)
      )
    }
  }
}
