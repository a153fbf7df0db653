/*
 * Wraps the TransitionBounds that TransitionDescriptor carries as its params.
 */
package app.transition

data class TransitionParams(
    val bounds: TransitionBounds
)
