/*
 * Shows one request submenu as its own screen. View puts Screen inside a header scaffold whose
 * back action pops the owner's active back stack. Screen shows the submenu's hint text and passes
 * its item list to CreateMenu. CreateMenu draws the items as a divided list inside a rounded
 * surface. Each row is drawn by MenuEntry, which is given the view model's updateApp as its
 * callback.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import app.icons.BackIcons
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui2.AppSurface
import app.theme.bodySmallStyle
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.navmodel.backstack.operation.pop

/**
 * menuRequest may be null: the header then reads "Menu", the hint is empty, and no list is drawn.
 */
class RequestSubMenuScreen(
    buildContext: BuildContext,
    owner: RequestMenuNav,
    private val menuRequest: MenuRequestItem?
) : RequestBaseMenuScreen(buildContext, owner) {

    @Composable
    fun CreateMenu(
        menu: List<RequestItem>,
        onUpdateApp: (Context, RequestItem, Boolean) -> Unit
    ) {
        // An empty list draws nothing at all, not even the surrounding surface.
        if (menu.isNotEmpty()) {
            AppSurface(
                Rounding = 22,
                elevation = 0
            ) {
                val count = menu.size
                LazyColumn(
                    contentPadding = PaddingValues(1.dp, 1.dp, 1.dp, 1.dp),
                ) {
                    itemsIndexed(menu) { index, item ->
                        MenuEntry(item, 8.dp, onUpdateApp)
                        // This adds dividers only between rows. With three items, dividers follow
                        // index 0 and 1 but not the last row (index 2 is not below count - 1 = 2).
                        if (index < count - 1)
                            Divider()
                    }
                }
            }
        }
    }

    @Composable
    fun Screen(model: RequestMenuViewModel = viewModel()) {
        val mod = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 20.dp)
        Column(mod) {
            Text(
                menuRequest?.hint ?: "",
                Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodySmallStyle()
            )
            menuRequest?.menu?.let {
                // updateApp is passed as a reference and receives the Context, item and Boolean
                // that MenuEntry supplies.
                CreateMenu(it, model::updateApp)
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        HeaderScreenScaffold(
            modifier = Modifier.padding(WindowInsets.systemBars.asPaddingValues()),
            header = menuRequest?.name ?: "Menu",
            textAlign = TextAlign.Start,
            headerIcon = BackIcons.arrowBack(),
            onBack = { owner.activeBackStack.pop() }
        ) { Screen() }
    }
}
