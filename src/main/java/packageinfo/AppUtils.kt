/*
 * Static helpers in the AppUtils companion cover argument and index checks, scrolling and
 * animation for a FormViewModel and ScrollableState, float bit packing, span and key-code tests, a
 * list-based StateSaver, coroutine completion and exception reporting, byte-channel forwarding and
 * a recursive type simplifier. The helpers are independent of one another, except that
 * isDirectionReversed builds on sizeAlongOrientation and simplifyType recurses with one shared
 * set. The class itself acts as an InstanceFactory.
 */
package packageinfo

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Spanned
import android.view.KeyEvent
import animation.AnimationSpec
import animation.animate
import app.bringintoview.BringIntoViewAction
import app.bringintoview.BringIntoViewModifier
import app.bringintoview.ViewBringIntoViewAction
import app.runtime.CompletedExceptionally
import app.runtime.Dispatchers
import app.runtime.GlobalScope
import app.runtime.JobStates
import app.runtime.launch
import app.sorting.InlineClassTypes
import app.ui3.UpperBounds
import bytes.Delegates
import com.google.android.gms.common.api.Status
import contexts.CoroutineContext
import descriptors.TypeParameterDescriptor
import errors.Exceptions
import factory.InstanceFactory
import forms.FormViewModel
import foundation.MutatePriority
import geometry.Offsets
import geometry.Rect
import gestures.Orientation
import gestures.ScrollableState
import intrinsics.CoroutineSingletons
import io.ktor.utils.io.J_2
import io.ktor.utils.io.z_2
import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet
import java.util.TreeMap
import keyinput.KeyEventHelper
import layout.Scale
import nodes.ModifierNode
import nodes.NodeUtils
import saveable.StateSaver
import scopes.DiagnosticContextException
import scopes.ExceptionHandlers
import scopes.ScopedCoroutine
import strings.BooleanStrings
import typemodel.KotlinTypeMarker
import typemodel.SimpleTypeMarker
import types.KotlinType
import types.TypeConstructor
import typesystem.SimpleTypeContext

/**
 * Each create() call returns a new, empty TreeMap with natural ordering, so its keys must be
 * mutually Comparable.
 */
class AppUtils : InstanceFactory {
    companion object {
        @JvmField
        var cachedFlag: Boolean? = null

        @JvmField
        var mainThread: Thread? = null

        @JvmField
        var appContext: Context? = null

        fun unsupported() {
            throw UnsupportedOperationException()
        }

        inline fun requireNonNegative(value: Int) {
            if (value < 0) throw IllegalArgumentException()
        }

        fun require(condition: Boolean, message: String) {
            if (!condition) throw IllegalArgumentException(message)
        }

        /**
         * Throws NullPointerException rather than IllegalArgumentException, and gives callers no
         * smart cast afterwards.
         */
        fun requireNotNull(value: Any?, message: String) {
            if (value == null) throw NullPointerException(message)
        }

        fun checkIndex(i: Int, list: List<*>) {
            val size = list.size
            if (i !in 0..<size) throw IndexOutOfBoundsException("Index $i is out of bounds. The list has $size elements.")
        }

        /**
         * Checks the half-open range [fromIndex, toIndex), so equal indices pass as an empty
         * range. Order is tested first: on a list of 4, (5, 3) gets IllegalArgumentException, (2,
         * 4) passes and (0, 5) throws IndexOutOfBoundsException.
         */
        fun checkRange(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size

            if (fromIndex > toIndex)
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")

            if (fromIndex < 0)
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")

            if (toIndex > size)
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
        }

        // Component of the offset that lies along the layout orientation
        fun sizeAlongOrientation(viewModel: FormViewModel) =
            if (viewModel.layoutInfo().orientation() == Orientation.Horizontal) Offsets.getX(viewModel.offset())
            else Offsets.getY(viewModel.offset())

        /**
         * True when the offset along the axis is positive and the layout is reversed, or when it
         * is zero, negative or NaN and the layout is not reversed. For example, horizontal with x
         * offset 5 and no reversal gives false, while x offset 0 gives true.
         */
        fun FormViewModel.isDirectionReversed(): Boolean {
            val isReversed: Boolean = this.layoutInfo().reverseLayout()

            return sizeAlongOrientation(this) > 0f && isReversed ||
                    !(sizeAlongOrientation(this) > 0f) && !isReversed
        }

        /**
         * Each frame scrolls by the gap between the animated value and what has been consumed so
         * far, and consumed grows by what scrollBy returns. If a frame consumes less than it asks
         * for, the rest is asked for again on the next frame: animated 30 against consumed 20
         * requests 10. The total returned can be less than value.
         */
        suspend fun runFloatAnimation(
            scope: ScrollableState,
            value: Float,
            animation: AnimationSpec
        ): Float {
            var consumed = 0f
            scope.scroll(MutatePriority.Default) {
                animate(0f, value, animation) { current, _ ->
                    consumed += scrollBy(current - consumed)
                }
            }
            return consumed
        }

        /**
         * Throws the value from J_2.b(this, this) when that call returns non-null, and this
         * throwable itself when it returns null or throws.
         */
        fun Throwable.rethrowCause() {
            val copy = try {
                J_2.b(this, this)
            } catch (e: Throwable) {
                null
            }
            throw copy ?: this
        }

        /**
         * Only the upper 32 bits of the key event type value are compared with keyCode; the lower
         * 32 bits are ignored.
         */
        fun matchesKeyCode(keyCode: Int, event: KeyEvent) =
            (KeyEventHelper.getKeyEventType(event) shr 32).toInt() == keyCode

        /**
         * A detached node is left alone. The action registered under BringIntoViewModifier.key is
         * preferred over a ViewBringIntoViewAction on this node, and a null d falls back to the
         * node's bounding rect, built lazily inside the lambda.
         */
        suspend fun ModifierNode.scrollIntoView(d: Rect?) {
            if (!this.node.isAttached) return

            val l = NodeUtils.requireCoordinates(this)

            val b2 = if (!this.node.isAttached) null else (BooleanStrings.currentValueOf(
                this,
                BringIntoViewModifier.key
            ) as BringIntoViewAction?) ?: ViewBringIntoViewAction(this)

            b2?.bringIntoView(l) { d ?: l.boundingRect() }
        }

        /**
         * val1's IEEE bits go in the high half and val2's in the low half. The mask is needed
         * because toLong sign-extends: -1f has bits 0xBF800000, and unmasked it would set every
         * high bit, so packFloats(1f, -1f) is 0x3F800000BF800000 only with the mask.
         */
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
        }

        fun defaultScale(): Scale = Scale(1f, 1f)

        fun toApiException(status: Status): com.google.android.gms.common.api.b_2 {
            return when {
                status.c != null -> com.google.android.gms.common.api.h_2(status)
                else -> com.google.android.gms.common.api.b_2(status)
            }
        }

        /**
         * nextSpanTransition returns the limit when no span of spanType begins or ends after the
         * start, so any other result means one exists; starting at -1 lets a span at offset 0
         * count, and empty text yields false.
         */
        fun Spanned.hasSpan(spanType: Class<*>): Boolean {
            val length = this.length
            return nextSpanTransition(-1, length, spanType) != length
        }

        /**
         * The cast of restore is unchecked, so restore receives whatever StateSaver hands it, with
         * no check that it is a List.
         */
        @Suppress("UNCHECKED_CAST")
        fun <Original, Saveable> listSaver(
            save: (Any?, Original) -> List<Saveable>,
            restore: (List<Saveable>) -> Original?
        ): StateSaver {
            return StateSaver(
                { scope: Any?, value: Original -> save(scope, value) },
                restore as (Any) -> Original?
            )
        }

        /**
         * The caller's list is changed: a ValueAnimator from 0 to 0 is inserted at index 0,
         * lasting as long as the longest duration plus start delay of any child. Children of 300
         * ms with a 100 ms delay and 250 ms with none give 400 ms, and an empty list gives 0 ms.
         */
        fun playTogetherOverFullDuration(set: AnimatorSet, list: ArrayList<Animator>) {
            val size = list.size
            var totalDuration = 0L
            for (i in 0 until size) {
                val animator = list[i]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            // Empty animator as long as the longest child, played first
            val animator: Animator = ValueAnimator.ofInt(0, 0)
            animator.duration = totalDuration
            list.add(0, animator)
            set.playTogether(list)
        }

        /**
         * The block is invoked as a plain two-argument function with this as the second argument;
         * its result, or a thrown exception wrapped in CompletedExceptionally, is then passed to
         * makeCompletingOnce.
         */
        @Suppress("UNCHECKED_CAST")
        fun ScopedCoroutine.runCatchingSuspend(
            receiver: ScopedCoroutine,
            block: suspend ScopedCoroutine.() -> Any?
        ): Any? {
            val result = try {
                (block as Function2<ScopedCoroutine, ScopedCoroutine, Any?>).invoke(receiver, this)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            val raw = makeCompletingOnce(result)
            // If completion has to wait for children, the caller gets the suspension marker;
            // otherwise a failed state rethrows its cause and any other state is unboxed.
            if (raw !== JobStates.COMPLETING_WAITING_CHILDREN) {
                if (raw is CompletedExceptionally) {
                    throw raw.cause
                } else {
                    return JobStates.unboxState(raw)
                }
            } else return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        suspend fun z_2.readAllBuffer(): Serializable {
            return Delegates.readBytes(d(Long.MAX_VALUE))
        }

        fun z_2.launchPipeCopy(
            first: io.ktor.utils.io.a_2,
            completionHandler: io.ktor.utils.io.a_2?
        ) {
            // The packet is taken from d(Long.MAX_VALUE). first gets a copy and completionHandler
            // gets the original, so the two targets never share one packet object, and both are
            // closed with the coroutine's completion cause.
            GlobalScope.launch(Dispatchers.Unconfined) {
                // Forward what is read from this channel to both targets
                val packet = this@launchPipeCopy.d(Long.MAX_VALUE)
                first.writePacket(packet.copy())
                completionHandler?.writePacket(packet)
            }.invokeOnCompletion { cause ->
                first.close(cause)
                completionHandler?.close(cause)
            }
        }

        /**
         * Replaces a type parameter with its representative upper bound and an inline class with
         * its underlying type, recursing until neither applies. seenTypes is never cleared, so
         * meeting a constructor twice returns null; this ends cycles, and the null propagates
         * outward.
         */
        fun simplifyType(
            type: KotlinTypeMarker,
            seenTypes: HashSet<TypeConstructor>
        ): KotlinTypeMarker? {
            val context = SimpleTypeContext
            val constructor = context.typeConstructor(type)
            if (!seenTypes.add(constructor)) {
                return null
            }
            val classicType = context.getTypeParameterClassifier(constructor)
            return if (classicType != null) {
                if (classicType !is TypeParameterDescriptor) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $classicType, ${classicType::class}")
                }
                // Nullability is restored after the bound is simplified. For T? with bound Int,
                // the bound simplifies to Int, which is primitive while the original was nullable,
                // so the result is Int?.
                val res = UpperBounds.representativeUpperBound(classicType)
                val simplifiedType = simplifyType(res, seenTypes) ?: return null
                val isMarkedNullable =
                    context.isInlineClass(
                        context.typeConstructor(
                            res
                        )
                    ) || (res is SimpleTypeMarker && context.isPrimitiveType(res))
                if (simplifiedType is SimpleTypeMarker && context.isPrimitiveType(simplifiedType) &&
                    context.isNullableType(type) && isMarkedNullable
                ) {
                    return context.makeNullable(res)
                }
                if (!context.isNullableType(simplifiedType) && type is SimpleTypeMarker && context.isMarkedNullable(type)) {
                    return context.makeNullable(simplifiedType)
                }
                simplifiedType
            } else {
                if (!context.isInlineClass(constructor)) {
                    return type
                }
                if (type !is KotlinType) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type, ${type::class}")
                }
                val replacement = InlineClassTypes.unsubstitutedUnderlyingType(type) ?: return null
                val simplifiedType = simplifyType(replacement, seenTypes) ?: return null
                // A nullable inline class stays unchanged when its underlying type simplifies to
                // something nullable or primitive, and otherwise becomes that simplified type made
                // nullable.
                return if (context.isNullableType(type)) {
                    if (context.isNullableType(simplifiedType)) {
                        type
                    } else if (simplifiedType is SimpleTypeMarker && context.isPrimitiveType(simplifiedType)) {
                        type
                    } else {
                        context.makeNullable(simplifiedType)
                    }
                } else {
                    simplifiedType
                }
            }
        }

        /**
         * Each platform handler receives the exception. A handler that throws is reported to the
         * current thread's uncaught handler, either as the same throwable when that was rethrown
         * or as a RuntimeException carrying t as suppressed, and the loop continues. Then t is
         * given a DiagnosticContextException for j and is reported itself.
         */
        fun handleCoroutineException(
            j: CoroutineContext,
            t: Throwable
        ) {
            for (h in ExceptionHandlers.platformHandlers) {
                try {
                    h.handleException(j, t)
                } catch (t2: Throwable) {
                    val cause = if (t === t2) t else RuntimeException(
                        "Exception while trying to handle coroutine exception",
                        t2
                    ).apply { Exceptions.addSuppressed(this, t) }
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, cause)
                }
            }
            try {
                Exceptions.addSuppressed(t, DiagnosticContextException(j))
            } catch (e: Throwable) {
                // Attaching the context details is best effort only
            }
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, t)
        }
    }

    override fun create(): Any = TreeMap<Any, Any>()
}
