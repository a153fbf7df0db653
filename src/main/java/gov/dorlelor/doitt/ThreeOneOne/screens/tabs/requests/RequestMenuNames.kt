package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Names the request menu's parts call, over what the screen and its view model hold.

/** Whether the main menu shows: the search text is too short to filter (updateSearchText). */
val RequestMenuViewModel.showMainMenu: Boolean get() = getShowMainMenu()

/** The search results' last item: keeps them clear of the navigation bar, as the main menu's spacer does. */
@Composable
fun SpacerItem() = Spacer(modifier = Modifier.navigationBarsPadding())
