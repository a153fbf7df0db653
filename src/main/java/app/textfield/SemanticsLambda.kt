package app.textfield

import N0.z_2

/**
 * A no-op receiver, used where a semantics block is required but nothing should be added.
 */
object SemanticsLambda : Function1<z_2, Unit> {
  override fun invoke(receiver: z_2) {
    // Sets no semantics properties.
  }
}
