package registry

import kotlin.reflect.KClass

class ScopeRegistry : Registry {

    var parent: Registry? = null

    val bindings = HashMap<Any?, Lazy<*>>()

    // Returns the registry bound to the first key whose class is assignable from [key], or this one.
    public override fun <T : Any> resolve(key: KClass<T>): Registry {
        // Only class-object keys are considered, and the first match in hash-map iteration order
        // wins, so with several assignable keys the choice is not fixed.
        val binding = bindings.keys.find { (it is KClass<*>) && it.java.isAssignableFrom(key.java) }
        val value = bindings[binding]?.value
        // With no matching key, a null lookup gives null and this registry is returned.
        return value as Registry? ?: this
    }
}
