@file:JvmName("RequestMenuModelKt")

package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

// Returns true if any item, including those in nested menus, requires an update.
internal fun List<RequestItem>.checkForUpdate(): Boolean =
  any { item ->
    when (item) {
      is MenuRequestItem -> item.menu?.checkForUpdate() ?: false

      else -> item.updateRequired
    }
  }
