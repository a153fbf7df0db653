/*
 * Groups unrelated static helpers with the three methods that implement CacheLimitChecker and
 * BoundsChecker. The helpers fall into a few areas: a Compose theme provider that copies a
 * Material color scheme and derives content alpha and text-selection colors; Ktor charset helpers;
 * kotlinx.serialization lookups; an elevation-overlay updater for MaterialShapeDrawable; and
 * Localytics tagging that reports failures to Crashlytics. For serialization,
 * typeArgumentSerializers first resolves one serializer per type argument, and serializerFor then
 * builds a container serializer from that ordered list. The descriptor-limit check keeps shared
 * state in FileCounter and guards it with FileCounter's lock.
 */
package app.runtime

import android.os.SystemClock
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import io.ktor.http.ContentType
import io.ktor.utils.io.charsets.name
import colorcontrast.contrastRatio
import androidx.compose.ui.graphics.luminance
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import construction.BoundsChecker
import construction.InstanceStore
import dispatch.DispatchedContinuation
import drawing.Painter
import filelimit.CacheLimitChecker
import filelimit.FileCounter
import graphics.DrawScope
import graphics.Shading
import graphics.Transform
import java.nio.charset.Charset
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.serializerOrNull
import androidx.compose.material.ripple.LocalRippleTheme as LocalRippleStyle
import app.touch.CollectionUtils
import com.google.android.material.shape.MaterialShapeDrawable as ShapedBackground
import sizing.Limit
import sizing.Sizes
import style.Mask
import kotlinx.serialization.modules.SerializersModule as AbstractDecoder
import app.futures.ReflectionHelpers
import text.LayoutNode
import androidx.compose.foundation.text.selection.LocalTextSelectionColors as LocalSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors as SelectionColors
import androidx.compose.material.Colors as ColorScheme
import theme.LocalColorScheme
import androidx.compose.material.LocalContentAlpha
import theme.LocalTextStyles
import theme.LocalThemeShapes
import androidx.compose.material.LocalContentColor as LocalTypography
import androidx.compose.material.ProvideTextStyle
import theme.ThemeRippleStyle
import androidx.compose.material.Typography as ThemeScope
import androidx.compose.material.Shapes as ThemeShapes
import androidx.compose.material.contentColorFor
import androidx.compose.material.ripple.rememberRipple
import typeserial.TypeSerializers
import androidx.core.view.ViewCompat

class Analytics : CacheLimitChecker, BoundsChecker {

    companion object {
        /**
         * Publishes a remembered copy of colors together with the ripple, shapes, selection colors
         * and typography through CompositionLocalProvider, then renders content with body1 as the
         * default text style.
         */
        @Composable
        @JvmStatic
        fun AnimatedPanel(colors: ColorScheme, scope: ThemeScope, shapes: ThemeShapes, content: @Composable () -> Unit) {
            // remember keeps a single ColorScheme instance across recompositions, so
            // LocalColorScheme readers always receive the same object.
            val local = remember {
                ColorScheme(
                    colors.primary,
                    colors.primaryVariant,
                    colors.secondary,
                    colors.secondaryVariant,
                    colors.background,
                    colors.surface,
                    colors.error,
                    colors.onPrimary,
                    colors.onSecondary,
                    colors.onBackground,
                    colors.onSurface,
                    colors.onError,
                    colors.isLight
                )
            }
            // Overwrites every field on each recomposition; without this, the remembered copy
            // would keep the values from the first composition.
            local.primary = colors.primary
            local.primaryVariant = colors.primaryVariant
            local.secondary = colors.secondary
            local.secondaryVariant = colors.secondaryVariant
            local.background = colors.background
            local.surface = colors.surface
            local.error = colors.error
            local.onPrimary = colors.onPrimary
            local.onSecondary = colors.onSecondary
            local.onBackground = colors.onBackground
            local.onSurface = colors.onSurface
            local.onError = colors.onError
            local.isLight = colors.isLight
            val ripple = rememberRipple()
            val primary = local.primary
            val background = local.background
            // contentColorFor chooses the on-color that pairs with background, and the next line
            // falls back to the current content color when that choice is unspecified.
            val fg = local.contentColorFor(background)
            // 16 is the packed value of an unspecified color
            val onBackground = if (fg.value == 16UL) LocalTypography.current else fg
            val contentColor = LocalTypography.current
            // Alpha is 0.74 when the current content color agrees with the theme (luminance above
            // 0.5 in a light scheme, below 0.5 in a dark one) and 0.6 otherwise.
            // LocalColorScheme.current here is the enclosing scheme, not local, because local is
            // provided only further down.
            val textColor = onBackground.copy(
                alpha = if (if (LocalColorScheme.current.isLight) contentColor.luminance() > 0.5 else contentColor.luminance() < 0.5) 0.74f else 0.6f
            )
            // Recomputed only when primary, background or textColor changes. Alpha 0.4 is kept if
            // it already reaches contrast 4.5. If 0.4 falls short but 0.2 reaches 4.5, the alpha
            // is searched between them. If even 0.2 falls short, 0.2 is used.
            val selectionColors = remember(primary, background, textColor) {
                val handleColor = local.primary
                val highRatio = contrastRatio(primary, 0.4f, textColor, background)
                val lowRatio = contrastRatio(primary, 0.2f, textColor, background)
                var alpha = 0.4f
                if (!(highRatio >= 4.5f)) {
                    if (!(lowRatio < 4.5f)) {
                        // Bisect the selection alpha until the contrast ratio lands just above 4.5
                        var low = 0.2f
                        alpha = 0.4f
                        var high = 0.4f
                        for (step in 0 until 7) {
                            // The deviation is the ratio's relative excess over 4.5. For example,
                            // a ratio of 4.52 gives about 0.0044, which lies in the accepted band
                            // from 0 to 0.01, so the search stops. The loop evaluates at most
                            // seven alphas, and if none lands in the band, the last midpoint is
                            // kept.
                            val deviation = contrastRatio(primary, alpha, textColor, background) / 4.5f - 1.0f
                            if (0.0f <= deviation && deviation <= 0.01f) {
                                break
                            }
                            // A ratio below 4.5 lowers the upper bound, and any other ratio raises
                            // the lower bound. On the first pass, 0.4 is already known to fail, so
                            // high stays 0.4 and alpha becomes 0.3.
                            if (deviation < 0.0f) {
                                high = alpha
                            } else {
                                low = alpha
                            }
                            alpha = (high + low) / 2.0f
                        }
                    } else {
                        alpha = 0.2f
                    }
                }
                // The handle uses the opaque primary, and the selection background uses primary at
                // the chosen alpha.
                SelectionColors(handleColor, primary.copy(alpha = alpha))
            }
            val currentContentColor = LocalTypography.current
            // Content alpha is 0.87 when the current content color is dark in a light scheme or
            // light in a dark scheme, and 1.0 otherwise. As above, the scheme read here is the
            // enclosing one.
            CompositionLocalProvider(
                LocalColorScheme provides local,
                LocalContentAlpha provides (if (if (LocalColorScheme.current.isLight) !(currentContentColor.luminance() > 0.5) else !(currentContentColor.luminance() < 0.5)) 0.87f else 1.0f),
                LocalIndication provides ripple,
                LocalRippleStyle provides ThemeRippleStyle,
                LocalThemeShapes provides shapes,
                LocalSelectionColors provides selectionColors,
                LocalTextStyles provides scope
            ) {
                // scope.body1 becomes the default text style for content.
                ProvideTextStyle(scope.body1, content)
            }
        }

        /**
         * Returns null when the charset parameter is absent or rejected. Catching
         * IllegalArgumentException also covers the unsupported-charset and illegal-name
         * exceptions, because both extend it.
         */
        @JvmStatic
        fun parseCharset(contentType: ContentType): Charset? {
            val s = contentType.parameter("charset")
            var charset: Charset? = null

            if (s != null) {
              try {
                    charset = Charset.forName(s)
                } catch (e: IllegalArgumentException) {
                }
            }

            return charset
        }

        /**
         * Only kind 1 yields VariantFactory. Every other value, including 0 and negatives, yields
         * StandardFactory, and each call returns a fresh instance.
         */
        @JvmStatic
        fun createFactory(kind: Int): ReflectionHelpers {
            if (kind != 0) {
                if (kind != 1) {
                    return shape.StandardFactory()
                } else {
                    return shape.VariantFactory()
                }
            } else {
                return shape.StandardFactory()
            }
        }

        /**
         * Paints the children in list order. After each child, the scope is translated by zero on
         * x and by that child's height on y, so the next child starts where the previous one
         * ended. The translations are not undone, so the scope finishes offset by the summed
         * heights.
         */
        @JvmStatic
        fun drawChildren(node: LayoutNode, drawScope: DrawScope, transform: Transform, alpha: Float, shading: Shading, mask: Mask, painter: Painter, flags: Int) {
            val children = node.children
            val size = children.size

            for (index in 0 until size) {
                val child = children.get(index)
                child.content.paint(drawScope, transform, alpha, shading, mask, painter, flags)
                drawScope.translate(0.0f, child.content.height())
            }
        }

        @JvmStatic
        fun intsEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Uses the identity hash, so overridden hashCode methods have no effect. A null argument
         * gives "0".
         */
        @JvmStatic
        fun identityHex(obj: Any?): String {
            return Integer.toHexString(System.identityHashCode(obj))
        }

        /**
         * The list holds the type-argument serializers in declaration order: one for collections
         * and arrays, two for maps, entries and pairs, and three for triples. Only an unmatched
         * class reaches lookupSerializer, with the same serializers passed as varargs, and a null
         * result from it is returned as is.
         */
        @JvmStatic
        fun serializerFor(kClass: KClass<*>, list: ArrayList<KSerializer<Any?>>, elementClass: () -> Any?): KSerializer<*>? {
            var serializer: KSerializer<*>?

            if (kClass == Collection::class ||
                kClass == List::class ||
                kClass == ArrayList::class
            ) {
                serializer = ListSerializer(list[0])
            } else if (kClass == HashSet::class) {
                serializer = builtins.HashSetSerializer(list[0])
            } else if (kClass == Set::class ||
                kClass == LinkedHashSet::class
            ) {
                serializer = SetSerializer(list[0])
            } else if (kClass == HashMap::class) {
                serializer = builtins.HashMapSerializer(list[0], list[1])
            } else if (kClass == Map::class ||
                kClass == LinkedHashMap::class
            ) {
                serializer = MapSerializer(list[0], list[1])
            } else if (kClass == Map.Entry::class) {
                val keySerializer = list[0]
                val valueSerializer = list[1]
                serializer = MapEntrySerializer(keySerializer, valueSerializer)
            } else if (kClass == Pair::class) {
                val keySerializer = list[0]
                val valueSerializer = list[1]
                serializer = PairSerializer(keySerializer, valueSerializer)
            } else if (kClass == Triple::class) {
                val firstSerializer = list[0]
                val secondSerializer = list[1]
                val thirdSerializer = list[2]
                serializer = TripleSerializer(firstSerializer, secondSerializer, thirdSerializer)
            } else if (kClass.java.isArray) {
                // elementClass is invoked only in this branch, because ArraySerializer needs the
                // element KClass to create typed arrays.
                @Suppress("UNCHECKED_CAST")
                val elementKClass = elementClass.invoke() as KClass<Any>
                val elementSerializer = list[0]
                serializer = ArraySerializer(elementKClass, elementSerializer)
            } else {
                serializer = null
            }

            if (serializer == null) {
                val serializers = list.toTypedArray()
                serializer = CollectionUtils.lookupSerializer(kClass, *serializers)
            }

            return serializer
        }

        /**
         * serializerOrNull returns null instead of throwing when the module cannot resolve the
         * type.
         */
        @JvmStatic
        fun typeSerializer(module: AbstractDecoder, type: KType): KSerializer<*>? {
            return module.serializerOrNull(type)
        }

        /**
         * CollectionUtils takes precedence. The built-in table keyed by class is consulted only
         * when that lookup returns null, and the result is null if neither knows the class.
         */
        @JvmStatic
        fun builtinSerializer(kClass: KClass<*>): KSerializer<*>? {
            var serializer = CollectionUtils.lookupSerializer(kClass)

            return if (serializer != null) serializer else builtins.BuiltinSerializers.byClass.get(kClass)
        }

        /**
         * The result holds one serializer per type argument in the same order, matching the
         * indexes serializerFor reads. With failOnMissing false, a single unresolved argument
         * makes the whole result null. With true, each miss is passed to reportNotRegistered with
         * its class.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun typeArgumentSerializers(module: AbstractDecoder, typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<Any>>? {
            var list: ArrayList<KSerializer<Any>>? = null

            if (!failOnMissing) {
                list = ArrayList(typeArguments.size)

                for (type in typeArguments) {
                    val serializer = typeSerializer(module, type)
                    if (serializer == null) {
                        return null
                    } else {
                        list.add(serializer as KSerializer<Any>)
                    }
                }
            } else {
                list = ArrayList(typeArguments.size)

                for (type in typeArguments) {
                    val serializer = TypeSerializers.byType(module, type, true)

                    if (serializer == null) {
                        builtins.SerializerLookup.reportNotRegistered(builtins.SerializerLookup.classOf(type))
                    }

                    list.add(serializer as KSerializer<Any>)
                }
            }

            return list
        }

        /**
         * Works only when the elevation overlay is enabled. It sums the elevation of every
         * ancestor that is a View, stopping at the first parent that is not. For example, parents
         * at 2f and 4f give 6f. The drawable is invalidated only when that sum changes, which
         * avoids needless redraws.
         */
        @JvmStatic
        fun applyParentOffset(view: View, shape: ShapedBackground) {
            val overlay = shape.isElevationOverlayEnabled
            if (overlay) {
                var parent: ViewParent? = view.getParent()
                var offset = 0.0f

                while (parent is View) {
                    val parentViewParent = parent as View
                    offset += ViewCompat.getElevation(parentViewParent)
                    parent = parent.getParent()
                }

                val state = shape
                if (state.parentAbsoluteElevation != offset) {
                    state.parentAbsoluteElevation = offset
                    shape.invalidateSelf()
                }
            }
        }

        /**
         * Sends a single attribute pair, and the key may be null. Any Exception from Localytics is
         * wrapped with the event name and recorded in Crashlytics instead of propagating, while
         * Errors still propagate.
         */
        @JvmStatic
        fun tagLocalyticsEvent(event: String, key: String?, value: String) {
            val map = mapOf(Pair(key, value))

            try {
                Localytics.tagEvent(event, map)
            } catch (e: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("""Localytics tagEvent: $event""", e))
            }
        }

        /**
         * Handles failures the same way as tagLocalyticsEvent, wrapping the error with the screen
         * name.
         */
        @JvmStatic
        fun tagLocalyticsScreen(screen: String){
            try {
                Localytics.tagScreen(screen)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        """Localytics tagScreen: $screen""",
                        e
                    )
                )
            }
        }

        /**
         * The Nothing return type lets callers use this in expression position, for example on the
         * right of an elvis operator.
         */
        @JvmStatic
        fun fail(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun safeToString(continuation: Continuation<*>): String {
            val result: String
            // DispatchedContinuation's own toString is used as is, with no identity suffix.
            if (continuation is DispatchedContinuation<*>) {
                result = continuation.toString()
            } else {
                // Falls back to the class name when toString throws
                result = runCatching {
                    continuation.toString() + "@" + Analytics.identityHex(continuation)
                }.getOrElse {
                    continuation.javaClass.name + "@" + Analytics.identityHex(continuation)
                }
            }

            return result
        }

        /**
         * Lowercases the type with Locale.ROOT so locale-specific case rules cannot change the
         * comparison. Only a primary type of text gains a charset parameter; for example,
         * text/plain with UTF-8 becomes text/plain; charset=UTF-8, while application/json is
         * returned unchanged.
         */
        @JvmStatic
        fun withCharsetIfText(contentType: ContentType, charset: Charset): ContentType {
            val locale = Locale.ROOT
            val type = contentType.contentType.lowercase(locale)

            return if (type == "text") contentType.withParameter("charset", charset.name) else contentType
        }
    }

    /**
     * The lock serializes callers because every instance shares FileCounter's fields. The count is
     * compared before it is incremented, so a rescan happens on every 31st call or after 30
     * seconds of uptime; between rescans the cached verdict is returned.
     */
    override fun isWithinFileDescriptorLimit(): Boolean {
        synchronized(FileCounter.lock) {
            if (FileCounter.sampleCount++ >= 30 || SystemClock.uptimeMillis() > FileCounter.sampleTimeMs + 30000) {
                FileCounter.sampleCount = 0
                FileCounter.sampleTimeMs = SystemClock.uptimeMillis()
                val files = FileCounter.descriptorDir.list()
                // Fewer than 800 entries counts as within the limit. A null listing is treated as
                // empty, so it also yields true.
                if ((files ?: emptyArray()).size >= 800) {
                    FileCounter.withinLimit = false
                } else {
                    FileCounter.withinLimit = true
                }
            }
            return FileCounter.withinLimit
        }
    }

    /** True when neither dimension is a fixed size of 100 or less. */
    override fun isLargeEnough(sizes: Sizes): Boolean {
        // A dimension that is not Fixed counts as Int.MAX_VALUE. For example, width Fixed(100)
        // gives 100 > 100, which is false, so the result is false whatever the height.
        val limit100 = 100
        val width = sizes.width
        val w = if (width is Limit.Fixed) (width as Limit.Fixed).value else Int.MAX_VALUE
        val height = sizes.height
        val h = if (height is Limit.Fixed) (height as Limit.Fixed).value else Int.MAX_VALUE
        return w > limit100 && h > limit100
    }

    /**
     * Each call returns a new, empty InstanceStore.
     */
    override fun create(): Any {
        return InstanceStore<Any, Any>()
    }
}
