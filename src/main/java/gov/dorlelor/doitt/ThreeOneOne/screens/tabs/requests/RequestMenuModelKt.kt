@file:JvmName("RequestMenuModelKt")

package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

// Returns true if any item, including those in nested menus, requires an update.
internal fun checkForUpdate(menu: List<RequestItem>): Boolean =
  menu.any { item ->
    when (item) {
      is MenuRequestItem -> item.menu?.let { checkForUpdate(it) } ?: false

      else -> item.updateRequired
    }
  }
