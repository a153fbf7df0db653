package checks

import dagger.internal.Preconditions

/**
 * The null check Dagger runs on every value a provider hands out.
 */
object Checks {
    /**
     * This throws on null with Dagger's provides-method message; otherwise it returns the value as
     * it is.
     */
    @JvmStatic
    fun <T> checkProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
