package childnodes

import com.bumble.appyx.core.navigation.NavKey

// Yields the key of an entry holding an initialized child, null for any other entry.
internal object RetainedKeySelector : (Map.Entry<NavKey, ParkViewModel<*>>) -> NavKey? {
	override fun invoke(entry: Map.Entry<NavKey, ParkViewModel<*>>): NavKey? {
		// Used with mapNotNullToSet to collect the keys of initialized entries.
		return entry.key.takeIf { entry.value is ParkViewModel.Initialized }
	}
}
