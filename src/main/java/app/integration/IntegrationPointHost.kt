/*
 * Hosts an IntegrationNode inside composition. The node is built by integrationFactory, saved and
 * restored through rememberSaveable, drawn with node.Compose, and kept in step with the
 * surrounding lifecycle. Creation and restoration follow the same order: create from a
 * RestoreRequest, set the integration point, then call onBuilt. Two effects drive the node's
 * lifecycle state: one forwards the host lifecycle's state, and the other sets DESTROYED when the
 * node leaves composition.
 */
package app.integration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.integration.IntegrationPoint
import app.customisation.DefaultScopeRegistry
import registry.ScopeRegistry
import app.integration.node.IntegrationNode
import app.integration.request.RequestKind
import app.integration.request.RestoreRequest

@Composable
fun IntegrationPointHost(
  integrationPoint: IntegrationPoint,
  modifier: Modifier = Modifier,
  customisations: ScopeRegistry = remember { DefaultScopeRegistry() },
  integrationFactory: IntegrationFactory<Any>,
) {

  // Saving delegates to the node's saveInstanceState, while restoring passes the saved map and
  // customisations to the factory.
  val saver: Saver<IntegrationNode, Any> =
    mapSaver(save = { integrationNode: IntegrationNode ->
      integrationNode.saveInstanceState(this)

    }, restore = { instanceState: Map<String, Any?> ->
      val restoreRequest = RestoreRequest(
        kind = RequestKind.Default,
        savedInstanceState = instanceState,
        customisations = customisations,
      )

      val restoredNode: IntegrationNode = integrationFactory.create(
        restoreRequest
      )
      restoredNode.setIntegrationPoint(integrationPoint)
      restoredNode.onBuilt()
      restoredNode
    })

  // This block runs only when there is no saved state, so a fresh node starts from an empty map;
  // after restoration, the saver's restore path supplies the node instead.
  val node0: MutableState<IntegrationNode> = rememberSaveable(stateSaver = saver) {
    val integrationRequest = RestoreRequest(
      kind = RequestKind.Default,
      savedInstanceState = emptyMap<String, Any?>(),
      customisations = customisations,
    )

    // 1. Create the node.
    val newNode: IntegrationNode = integrationFactory.create(
      integrationRequest
    )
    // 2. Attach the integration point.
    newNode.setIntegrationPoint(integrationPoint)
    // 3. Notify the node that it has been built.
    newNode.onBuilt()
    // 4. Wrap it in state.
    mutableStateOf(newNode)
  }

  val node: IntegrationNode = node0.value

  // Dispose.
  DisposableEffect(node) {
    // Runs when the host leaves composition or the node instance changes, and marks the node that
    // was current at that point as DESTROYED.
    onDispose {
      // Associate the NODE (IntegrationNode) with the node state.
      node0.value = node
      node.updateLifecycleState(Lifecycle.State.DESTROYED)
    }
  }

  node.Compose(modifier)

  val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
  val lifecycle: Lifecycle = lifecycleOwner.lifecycle
  DisposableEffect(lifecycle) {
    // The current state is applied before the observer is added. On each event, the observer reads
    // node0.value at that moment, so it updates whichever node the state holds rather than a
    // captured one.
    val state: Lifecycle.State = lifecycle.currentState
    node0.value.updateLifecycleState(state)

    // Keep the node's lifecycle state in step with the host's.
    val observer = LifecycleEventObserver { source, _ ->
      val currentState: Lifecycle.State = source.lifecycle.currentState
      val integrationNode: IntegrationNode = node0.value
      integrationNode.updateLifecycleState(currentState)
    }

    lifecycle.addObserver(observer)
    onDispose {
      lifecycle.removeObserver(observer)
    }
  }
}
