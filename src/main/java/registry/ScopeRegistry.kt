package registry

import com.bumble.appyx.utils.customisations.NodeCustomisation
import com.bumble.appyx.utils.customisations.NodeCustomisationDirectory as Registry
import kotlin.reflect.KClass

class ScopeRegistry : Registry {

    override var parent: Registry? = null

    val bindings = HashMap<Any?, Lazy<*>>()

    // Returns the registry bound to the first key whose class is assignable from [key], or this one.
    public override fun <T : Any> getSubDirectoryOrSelf(key: KClass<T>): Registry {
        // Only class-object keys are considered, and the first match in hash-map iteration order
        // wins, so with several assignable keys the choice is not fixed.
        val binding = bindings.keys.find { (it is KClass<*>) && it.java.isAssignableFrom(key.java) }
        val value = bindings[binding]?.value
        // With no matching key, a null lookup gives null and this registry is returned.
        return value as Registry? ?: this
    }

    // The registry bound to exactly [key], if any.
    override fun <T : Any> getSubDirectory(key: KClass<T>): Registry? = bindings[key]?.value as Registry?

    // The customisation bound to exactly [key] here, if any.
    @Suppress("UNCHECKED_CAST")
    override fun <T : NodeCustomisation> get(key: KClass<T>): T? = bindings[key]?.value as T?

    // The customisation bound here, else the nearest one up the parent chain.
    override fun <T : NodeCustomisation> getRecursively(key: KClass<T>): T? = get(key) ?: parent?.getRecursively(key)
}
