package childnodes

import com.bumble.appyx.core.navigation.NavKey

// Yields the key of an entry holding a suspended child, null for any other entry.
internal object SuspendedKeySelector : (Map.Entry<NavKey, ParkViewModel<*>>) -> NavKey? {
	override fun invoke(entry: Map.Entry<NavKey, ParkViewModel<*>>): NavKey? {
		// Used with mapNotNullToSet to collect the keys of suspended entries.
		return entry.key.takeIf { entry.value is ParkViewModel.Suspended }
	}
}
