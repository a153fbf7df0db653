package childnodes

import com.bumble.appyx.core.navigation.NavKey

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import navigation.NavModel
import node.ParentNode

/**
 * Synchronizes the contents of [nodes] with the screen state of the [parent]'s nav model.
 *
 * - For keys in the screen state which aren't in [nodes] yet, creates new entries.
 * - For keys in [nodes] which aren't in the screen state any more, removes the entries.
 * - For suspended entries whose keys are active again, initializes them through [HomeUiState.initializeNode].
 * - For initialized entries whose keys are now pausing, replaces them with [ParkViewModel.Suspended]
 *   entries holding the saved instance state of the node.
 */
internal class NavModelSyncJob(
	private val parent: ParentNode<Any>,
	private val nodes: HomeUiState<Any>,
) {
	private class ChildNodeSyncCollector(private val nodes: HomeUiState<Any>) :
		FlowCollector<NavModel.ScreenState<Any>> {
		override suspend fun emit(value: NavModel.ScreenState<Any>) {
			// In RETAIN mode every key, on or off screen, is active and none pause; in SUSPEND
			// mode only on-screen keys are active and off-screen keys are pausing.
			val (activeNavKeys, pausingNavKeys, allNavKeys) = when (nodes.mode) {
				ParkViewModel.Mode.RETAIN -> {
					val activeKeys =
						HomeUiState.mapNotNullToSet(
							value.offScreen + value.onScreen,
						) { element -> element.key }
					Triple(activeKeys, emptySet<NavKey>(), activeKeys)
				}

				ParkViewModel.Mode.SUSPEND -> {
					val activeKeys =
						HomeUiState.mapNotNullToSet(
							value.onScreen,
						) { element -> element.key }

					val pausingKeys =
						HomeUiState.mapNotNullToSet(
							value.offScreen,
						) { element -> element.key }
					Triple(activeKeys, pausingKeys, activeKeys + pausingKeys)
				}
			}

			// Returning the same map when nothing differs leaves the state flow without a new
			// value.
			nodes.stateRef.update { oldMap ->
				val oldKeys = oldMap.keys
				val oldRetainedKeys = HomeUiState.mapNotNullToSet(oldMap.entries, RetainedKeySelector)
				val oldSuspendedKeys = HomeUiState.mapNotNullToSet(oldMap.entries, SuspendedKeySelector)

				val newKeys = allNavKeys - oldKeys
				val removedKeys = oldKeys - allNavKeys
				// Example in SUSPEND mode: old {A: Initialized, B: Suspended}, onScreen [B],
				// offScreen [A, C] gives new C, resumed B, suspended A.
				val nodesToResume = oldSuspendedKeys.intersect(activeNavKeys)
				val nodesToSuspend = oldRetainedKeys.intersect(pausingNavKeys)

				val nothingToChange = newKeys.isEmpty() &&
						removedKeys.isEmpty() &&
						nodesToResume.isEmpty() &&
						nodesToSuspend.isEmpty()
				if (nothingToChange) return@update oldMap
				val newMap = oldMap.toMutableMap()

				// New keys that are pausing in SUSPEND mode are created with suspend enabled.
				newKeys.forEach { navKey ->
					newMap[navKey] = nodes.createNode(
						navKey = navKey,
						node = null,
						isSuspendEnabled = nodes.mode == ParkViewModel.Mode.SUSPEND && navKey in pausingNavKeys,
					)
				}
				// Keys to resume or suspend are in both the old map and allNavKeys, so removal
				// never drops them and requireNotNull holds.
				removedKeys.forEach(newMap::remove)
				nodesToResume.forEach { navKey ->
					newMap[navKey] = requireNotNull(newMap[navKey]).let(nodes::initializeNode)
				}
				nodesToSuspend.forEach { navKey ->
					newMap[navKey] = when (val oldValue = requireNotNull(newMap[navKey])) {
						is ParkViewModel.Suspended -> oldValue
						is ParkViewModel.Initialized ->
							ParkViewModel.Suspended(
								oldValue.key,
								oldValue.node.saveInstanceState { true },
							)
					}
				}
				newMap
			}
		}
	}

	/**
	 * Suspends for as long as the screen state is collected; cancel the calling coroutine to stop
	 * syncing.
	 */
	suspend fun sync() {
		parent.navModel.screenState.collect(
			ChildNodeSyncCollector(nodes),
		)
	}
}
