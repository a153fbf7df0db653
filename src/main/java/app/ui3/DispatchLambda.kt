/*
 * Packs several one-argument callbacks behind a kind number, casting the argument and target1 per
 * branch, so a wrong pairing throws ClassCastException when invoked. Some branches return a value
 * computed from the argument, such as an offset, a package fragment or a resolved font. The others
 * change the argument or the captured object and return Unit.
 */
package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.http.UrlParser
import app.integration.IntegrationStateRestorer
import builtins.BuiltInNames
import builtinsdata.BuiltInsFormat
import builtinsdata.BuiltInsFragment
import deserialization.FragmentProvider
import engine.EngineConfig
import fonts.FontQuery
import fonts.FontResolver
import jvmbuiltins.BuiltInsFragmentProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import material.ScopedCallback
import names.QualifiedName
import semantics.SemanticsReceiver
import semantics.label
import textinput.LayoutNodeOwner
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.LinkedHashMap
import servicerequest.LookupConfig

// One-argument lambda that runs the body selected by [kind] over the captured [target1].
class DispatchLambda(
    @JvmField val target1: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg0: Any?): Any? =
        when (kind) {
            0 -> { val p = arg0 as Placeable; (target1 as Ref.ObjectRef<Placeable>).element = p; Unit }
            1 -> {
                // Loads the package fragment from the built-ins resources when the name lies under the built-ins package.
                val fqName = arg0 as QualifiedName
                val ctx = target1 as FragmentProvider
                // The provider must be the built-ins implementation; any other provider makes this
                // cast throw.
                val provider: FragmentProvider = ctx as BuiltInsFragmentProvider
                val finder = provider.finder
                var fragment: BuiltInsFragment? = null
                // Names outside the built-ins package never reach the resource loader and yield
                // null; a loader that finds no resource also leads to null.
                val stream: InputStream? = if (!fqName.startsWith(BuiltInNames.packageName)) {
                    null
                } else {
                    val path = BuiltInsFormat.filePath(fqName)
                    finder.resourceLoader.load(path)
                }
                val created: BuiltInsFragment? = if (stream != null) {
                    BuiltInsFragment.create(fqName, provider.storage, provider.module, stream)
                } else {
                    null
                }
                if (created != null) {
                    // The fragment is initialized with the provider's components before it is
                    // returned.
                    created.initialize(ctx.components)
                    fragment = created
                }
                fragment
            }
            2 -> {
                val coordinates = arg0 as LayoutCoordinates
                val holder = (target1 as LayoutNodeOwner).layoutHolder()
                // Without a layout holder, the coordinates are dropped.
                if (holder != null) {
                    holder.coordinates = coordinates
                }
                Unit
            }
            // Density is unused; the captured function recomputes the offset on each call.
            3 -> { val density = arg0 as Density; val offset = (target1 as () -> Offset).invoke(); offset }
            // Only the horizontal offset is kept, rounded to the nearest pixel; for example, 12.6
            // becomes IntOffset(13, 0).
            4 -> { val density = arg0 as Density; val t = target1 as ScopedCallback; IntOffset(t.offset.value.roundToInt(), 0) }
            5 -> { (arg0 as SemanticsReceiver).label = target1 as String; Unit }
            6 -> {
                val source = arg0 as FontQuery
                // Resolves a copy of the query with its first field set to null and the rest kept,
                // then returns the current value of the result.
                val bound = FontQuery(null, source.weight, source.style, source.synthesis, source.cacheKey)
                (target1 as FontResolver).resolve(bound).value
            }
            7 -> {
                // Rebuilds a map from a list of alternating keys and values.
                val list = arg0 as List<*>
                val map = LinkedHashMap<String, Any?>()
                // An odd count throws before any entry is stored. For example, ["a", 1, "b", 2]
                // restores {a=1, b=2}, an empty list gives an empty map, and a repeated key keeps
                // its last value.
                if (list.size % 2 != 0) {
                    throw IllegalStateException("non-zero remainder")
                }
                for (i in list.indices step 2) {
                    map[list[i] as String] = list[i + 1]
                }
                (target1 as IntegrationStateRestorer).invoke(map)
            }
            else -> {
                // Routes the engine through the configured HTTP proxy.
                val transport = arg0 as EngineConfig
                // The non-null assertion throws when no proxy address is set, so this branch only
                // works once one is configured.
                val hostPort = (target1 as LookupConfig).proxyAddress!!
                val endpoint = UrlParser.parse(hostPort)
                transport.proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(endpoint.host, endpoint.port()))
                Unit
            }
        }
}
