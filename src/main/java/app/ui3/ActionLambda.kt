/*
 * Bundles several unrelated one-argument callbacks into one class. The constructor fixes kind, and
 * each call casts both its argument and target0 to the types that kind expects, so a wrong pairing
 * fails with ClassCastException only when the callback runs. Most branches work through side
 * effects on the argument or the captured object and return Unit. Kind 2 returns an array type.
 * The fallback renders a type argument as text: "*" for a star projection, the bare type when
 * invariant, and otherwise the variance's string form, a space and the type.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import animation.AnimatedTransition
import builtins.BuiltIns
import descriptors.ModuleInfo
import drawscope.DrawingScope
import drawutil.DrawContexts
import graphics.LayerNode
import graphics.LayerScope
import graphicslayer.LayerRecorder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import render.TypeRenderer
import selection.FormRowHost
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleSemantics
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import semantics.label
import textinput.TextCursorType
import types.TypeArgument
import types.Variance

// One-argument lambda that runs the body selected by [kind] over the captured [target0].
class ActionLambda(
    @JvmField val target0: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg0: Any?): Any? =
        when (kind) {
            // Hands the placeable back through the shared ref, so code holding the same ref can
            // read it after this callback returns.
            0 -> { val p = arg0 as Placeable; (target0 as Ref.ObjectRef<Placeable>).element = p; Unit }
            // The handle position is asked of the row host on every run, so the semantics entry
            // reflects the position at the moment the semantics block executes.
            1 -> { val it = arg0 as SemanticsReceiver; it.set(HandleSemantics.infoKey, HandleInfo(TextCursorType.Cursor, (target0 as FormRowHost).handlePosition(), HandleAnchor.Middle, true)); Unit }
            2 -> {
                val module = arg0 as ModuleInfo
                val builtIns = module.builtIns()
                val variance = Variance.INVARIANT
                // The array type comes from the argument module's built-ins, while its element
                // type is the any type of the captured built-ins.
                builtIns.arrayTypeOf((target0 as BuiltIns).anyType())
            }
            3 -> {
                val receiver = arg0 as SemanticsReceiver
                val v: State<*> = target0 as MutableState<*>
                // A blank text, such as only spaces, leaves the text-value key unset; the value
                // must also be a String, or the cast throws.
                if (!(v.value as CharSequence).isBlank()) {
                    val value = v.value as String
                    receiver.set(SemanticsKeys.textValue, value)
                }
                Unit
            }
            4 -> { (arg0 as SemanticsReceiver).label = target0 as String; Unit }
            5 -> { (arg0 as LayerScope).setAlpha(((target0 as AnimatedTransition.Entry).valueState.value as Number).toFloat()); Unit }
            6 -> {
                val layer = arg0 as LayerScope
                val t = target0 as LayerNode
                // Copies each property of the node onto the layer in turn; the render effect is
                // cleared instead of copied.
                layer.setScaleX(t.scaleX); layer.setScaleY(t.scaleY)
                layer.setAlpha(t.alpha); layer.setTranslationX(t.translationX)
                layer.setTranslationY(t.translationY); layer.setShadowElevation(t.shadowElevation)
                layer.setRotationX(t.rotationX); layer.setRotationY(t.rotationY)
                layer.setRotationZ(t.rotationZ); layer.setCameraDistance(t.cameraDistance)
                layer.setTransformOrigin(t.transformOrigin); layer.setShape(t.shape)
                layer.setClip(t.clip); layer.clearRenderEffect()
                layer.setAmbientShadowColor(t.ambientShadowColor); layer.setSpotShadowColor(t.spotShadowColor)
                layer.setCompositingStrategy(t.compositingStrategy)
                Unit
            }
            7 -> {
                // Draws the layer's content, clipped to its path when path clipping is active.
                val scope = arg0 as DrawingScope
                val t = target0 as LayerRecorder
                val flow = t.clipPath
                // Path clipping needs clip on, path clipping chosen and a path present; if any is
                // missing, the draw block runs with no clip applied here.
                if (t.clip && t.usePathForClip && flow != null) {
                    val action = t.drawBlock
                    // Size and canvas state are saved before clipping so the finally block can
                    // restore both even when the draw block throws, keeping the clip out of later
                    // drawing.
                    val context = scope.drawContext(); val previousSize = context.size(); context.canvas().save()
                    try {
                        context.transform.clipPath(flow, 1)
                        (action as (Any?) -> Any?).invoke(scope)
                    } finally { DrawContexts.restore(context, previousSize) }
                }
                else {
                    (t.drawBlock as (Any?) -> Any?).invoke(scope)
                }
                Unit
            }
            else ->
                (arg0 as TypeArgument).let { tp -> if (tp.isStar()) "*" else tp.getType().let { s -> (target0 as TypeRenderer).renderType(s).let { if (tp.variance() == Variance.INVARIANT) it else "${tp.variance()} $it" } } }
        }
}
