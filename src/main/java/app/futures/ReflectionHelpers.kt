/*
 * Gathers standalone helpers. Some erase a Java type parameter into a type projection, and others
 * clamp and pack floats or print and compare slices of object arrays. One copies a byte channel
 * into an OutputStream through a pooled buffer, and others build Android bundles and intents. The
 * value-class helpers work as a chain: getBoxedType picks the receiver type, getJavaClass and
 * getClassOrNull map it to a value class's Java class, and getUnboxMethod supplies "unbox-impl"
 * for unboxInlineValue to invoke. wrapIfNeeded puts a BoxingCaller around a caller when the
 * descriptor requires one or when a value class appears in its signature. collectUnboxNames and
 * getUnboxMethods walk multi-field value classes recursively to find their per-property unbox
 * methods.
 */
package app.futures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import annotations.AnnotationsContainer
import annotations.AnnotationsOwner
import builtins.PrimitiveTypes
import calls.BoxingCaller
import calls.Caller
import classrefs.ClassReference
import collect.ArrayBackedList
import collect.CollectionHelpers
import common.Color2
import core.KeyValue
import core.UnmatchedBranchException
import decoding.DecodingContext
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.MultiFieldRepresentation
import descriptors.PropertyAccessorDescriptor
import descriptors.TypeParameterDescriptor
import descriptors.VariableDescriptor
import drawing.DrawTarget
import events.EventRecord
import factories.MapFactory
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import inlineclasses.InlineClassUtils
import io.ktor.utils.io.a_2
import io.ktor.utils.io.z_2
import javastructure.JavaAnnotationOwner
import javatypes.JavaTypeAttributes
import javatypes.JavaTypeFlexibility
import kotlin.jvm.internal.G_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import names.Name
import polymorphic.PolymorphicSerializerBase
import pools.BufferPools
import reflection.ClassMapping
import reflection.ReflectionInternalError
import resolve.DescriptorUtils
import richtext.AnnotatedText
import richtext.StyledSpan
import richtext.TextRanges
import types.AbstractTypeProjection
import types.KotlinType
import types.SimpleType
import types.TypeNormalization
import types.TypeParameterUpperBoundEraser
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeUtils
import types.Variance
import app.touch.CollectionUtils
import values.ValueHolder
import java.io.OutputStream
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.LinkedHashMap

/**
 * Serves as a MapFactory, while every other helper sits in the companion object and keeps no
 * per-instance state.
 */
open class ReflectionHelpers() : MapFactory {

  /**
   * The flags argument is ignored and construction goes through the no-argument constructor.
   */
  constructor(flags: Int) : this()

  /**
   * LinkedHashMap keeps keys in insertion order, so iterating a map from this factory reproduces
   * the order in which entries were put.
   */
  override fun newMap(): Any = LinkedHashMap<Any?, Any?>()

  /**
   * Picks a projection from the flexibility ordinal of the attributes. Unexpected ordinals throw
   * UnmatchedBranchException instead of falling back to a default.
   */
  open fun eraseTypeParameter(
    typeParameter: TypeParameterDescriptor,
    typeAttr: JavaTypeAttributes,
    typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
    erasedUpperBound: KotlinType,
  ): TypeProjection {
    if (typeAttr !is JavaTypeAttributes) {
      return TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
    }

    var attr = typeAttr
    // Non-raw attributes are copied with INFLEXIBLE flexibility before the branch, so only raw
    // attributes reach the when with their own flexibility.
    if (!attr.isRaw) {
      attr = JavaTypeAttributes.copyOf(attr, JavaTypeFlexibility.INFLEXIBLE, false, null, null, 61)
    }

    val projection: AbstractTypeProjection =
      when (attr.flexibility.ordinal) {
        0, 1 -> {
          // A parameter whose variance can't appear in out position becomes invariant nullable
          // Any. A bound with type parameters of its own becomes an out-projection of the bound,
          // and anything else becomes a star projection.
          if (!typeParameter.variance().allowsOutPosition) {
            TypeProjectionImpl(
              DescriptorUtils.getBuiltIns(typeParameter).getNullableAnyType(),
              Variance.INVARIANT,
            )
          } else if (!erasedUpperBound.typeConstructor().getParameters().isEmpty()) {
            TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
          } else {
            TypeUtils.starProjection(typeParameter, attr)
          }
        }
        // Ordinal 2 keeps the erased bound exactly, as an invariant projection.
        2 -> TypeProjectionImpl(erasedUpperBound, Variance.INVARIANT)
        else -> throw UnmatchedBranchException()
      }

    return projection
  }

  open fun applyFloatPair(target: DrawTarget, x: Float, y: Float) {
    throw NullPointerException()
  }

  companion object {

    @JvmStatic
    fun storeClampedFraction(f0: Float, floats: FloatArray, index: Int): Int {
      var value = f0
      if (value < 0f) {
        value = if (value >= -8.34465e-07f) 0f else Float.NaN
      } else if (value > 1f) {
        value = if (value <= 1.0000008f) 1f else Float.NaN
      }
      floats[index] = value
      return if (!value.isNaN()) 1 else 0
    }

    @JvmStatic
    fun wrapBytes(content: ByteArray): a_2 {
      val length = content.size
      // Forces initialisation of the channel class.
      a_2.k
      // ByteBuffer.wrap shares the array rather than copying it, so later writes to content show
      // through the buffer.
      val buffer = ByteBuffer.wrap(content, 0, length)
      return a_2(buffer)
    }

    @JvmStatic
    fun packFloatPair(first: Float, second: Float): Long {
      val high = first.toRawBits().toLong()
      // The mask drops the sign extension of the low float's bits. Without it, a value such as -0f
      // (bits 0x80000000) would set every bit of the high half and erase first.
      return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun packFloatPairAlt(first: Float, second: Float): Long {
      val high = first.toRawBits().toLong()
      return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun toRoundedString(f: Float): String {
      if (f.isNaN()) return "NaN"
      if (f.isInfinite()) return if (f < 0f) "-Infinity" else "Infinity"

      val digits = Math.max(1, 0)
      val factor = Math.pow(10.0, digits.toDouble()).toFloat()
      val scaled = f * factor
      val truncated = scaled.toInt()
      // Rounds half up from the value truncated toward zero. For example, 2.46 scales to 24.6,
      // truncates to 24 and has a remainder of 0.6, giving 2.5. For -2.46 the remainder is -0.6,
      // which is below 0.5, so the result is -2.4.
      val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor

      return if (digits > 0) rounded.toString() else rounded.toInt().toString()
    }

    @JvmStatic
    fun toBundles(events: ArrayList<EventRecord>): ArrayList<Bundle> {
      // Builds one Bundle per event in list order, each holding the event type as an int and the
      // timestamp as a long.
      return events.mapTo(ArrayList()) { event ->
        Bundle().also { bundle ->
          bundle.putInt("event_type", event.eventType())
          bundle.putLong("event_timestamp", event.timestamp())
        }
      }
    }

    @JvmStatic
    fun rangeEquals(items: Array<Any?>, offset: Int, count: Int, other: List<Any?>): Boolean =
      count == other.size && (0..<count).all { items[offset + it] == other[it] }

    @JvmStatic
    fun arrayToString(items: Array<Any?>, offset: Int, count: Int, self: ArrayBackedList<*>): String =
      count.let {
        // Reserves about three characters per element plus the two brackets, and the builder grows
        // past that if needed.
        StringBuilder(it * 3 + 2)
          .also {
            it.append("[")

            for (i in 0..<count) {
              if (i > 0) {
                it.append(", ")
              }

              val element = items[offset + i]

              // Printing the owning list here as text avoids calling its toString from inside its
              // own toString, which would recurse without end.
              if (element === self) {
                it.append("(this Collection)")
              } else {
                it.append(element)
              }
            }

            it.append("]")
          }
          .toString()
      }

    @JvmStatic
    fun ClassReference.castOrThrow(value: ValueHolder?) {
      // Throws a ClassCastException naming the target type whenever isInstance rejects the value.
      if (!this.isInstance(value)) {
        throw ClassCastException("Value cannot be cast to " + this.typeName())
      }
      value as ValueHolder
    }

    @JvmStatic
    fun unboxInlineValue(value: Any?, descriptor: CallableDescriptor): Any? {
      // An accessor of a value class's underlying property already yields the raw value, so it is
      // returned without unboxing.
      if (descriptor is PropertyAccessorDescriptor &&
        InlineClassUtils.isUnderlyingProperty(descriptor as VariableDescriptor)
      ) {
        return value
      }

      val boxedType: KotlinType? = getBoxedType(descriptor)
      if (boxedType != null) {
        val boxedClass: Class<*>? = boxedType.getJavaClass()
        if (boxedClass != null) {
          // Calls the receiver class's unbox-impl reflectively on value. Receivers that are not
          // value classes get no Java class from getJavaClass and pass through unchanged.
          return getUnboxMethod(boxedClass, descriptor).invoke(value)
        }
      }

      return value
    }

    @JvmStatic
    suspend fun z_2.copyStreamTo(stream: OutputStream, limit: Long): Long {
      // Copies at most limit bytes and returns the number actually written. The pooled buffer goes
      // back to the pool in the finally block, even when a read or write throws.
      require(limit >= 0L) { "Limit shouldn't be negative: $limit" }

      val buffer = BufferPools.byteArrays.borrow()

      try {
        val bufferSize = buffer.size.toLong()
        var copied = 0L

        while (copied < limit) {
          // Each read asks for the smaller of the remaining bytes and the buffer size. With limit
          // 10000 and a 4096-byte buffer, the requests are 4096, 4096 and 1808.
          val chunkBytes = Math.min(limit - copied, bufferSize).toInt()
          val readCount = this.k(buffer, 0, chunkBytes)

          // A result of -1 ends the copy early. A result of 0 writes nothing and loops to read
          // again.
          if (readCount == -1) {
            break
          }

          if (readCount > 0) {
            stream.write(buffer, 0, readCount)
            copied += readCount
          }
        }

        return copied
      } finally {
        BufferPools.byteArrays.recycle(buffer)
      }
    }

    @JvmStatic
    fun wrapIfNeeded(
      caller: Caller<*>,
      descriptor: FunctionDescriptor,
      isDefault: Boolean,
    ): Caller<*> =
      when {
        (!InlineClassUtils.requiresValueClassCaller(descriptor)) &&
          descriptor.getContextReceiverParameters().none { InlineClassUtils.isValueClassType(it.getType()) } &&
          descriptor.getValueParameters().none { InlineClassUtils.isValueClassType(it.getType()) } &&
          (descriptor.getReturnType()?.typeConstructor()?.declarationDescriptor()
            ?.let { InlineClassUtils.isValueClass(it) } != true) &&
          (getBoxedType(descriptor)?.let { InlineClassUtils.isValueClassType(it) } != true) -> caller
        else -> BoxingCaller(caller, descriptor, isDefault)
      }

    @JvmStatic
    fun intsEqual(left: Int, right: Int): Boolean = left == right

    @JvmStatic
    fun PolymorphicSerializerBase.findSerializer(decoder: DecodingContext, className: String?): KSerializer<out Any> {
      // When the module lookup by base class and class name returns null, the subtype is reported
      // and a NullPointerException is thrown, so a non-null serializer is the only normal result.
      val serializer = decoder.serializersModule().Q(baseClass(), className)
      if (serializer == null) {
        Color2.reportUnregisteredSubtype(baseClass(), className)
        throw NullPointerException()
      }
      return serializer
    }

    @JvmStatic
    fun PolymorphicSerializerBase.findPolymorphicSerializer(encoder: Encoder, value: Any): KSerializer<out Any> {
      val serializer = encoder.a().P(baseClass(), value)
      if (serializer == null) {
        val valueClass: ClassReference = G_2.a.b(value.javaClass)
        val baseClass: ClassReference = baseClass()
        // Falls back to the class reference's toString when it has no short name, so the report
        // always carries some identifier for the value's class.
        val name = valueClass.shortName()
        Color2.reportUnregisteredSubtype(baseClass, name ?: valueClass.toString())
        throw NullPointerException()
      }
      return serializer
    }

    /** Returns the receiver type of [descriptor], falling back to the containing class for members. */
    @JvmStatic
    fun getBoxedType(descriptor: CallableDescriptor): KotlinType? {
      val extensionReceiver = descriptor.getExtensionReceiverParameter()
      val dispatchReceiver = descriptor.getDispatchReceiverParameter()

      // An extension receiver takes priority over a dispatch receiver. Constructors use the
      // dispatch receiver's type, and other members use the default type of their containing
      // class.
      if (extensionReceiver != null) {
        return extensionReceiver.getType()
      }

      if (dispatchReceiver != null) {
        if (descriptor is ConstructorDescriptor) {
          return dispatchReceiver.getType()
        }

        // A member whose container is not a class yields null even though it has a dispatch
        // receiver.
        val classDescriptor = descriptor.getContainingDeclaration() as? ClassDescriptor
        if (classDescriptor != null) {
          return classDescriptor.getDefaultType()
        }
      }

      return null
    }

    @JvmStatic
    fun createMapIntent(context: Context, address: FieldAddressModel): Intent =
      Intent(context, FormMapActivity::class.java).also {
        it.putExtra(
          "map_param_address",
          address.nycAddress,
        )

        it.putExtra(
          "map_param_address_specs",
          address.addressSpecs,
        )
      }

    @JvmStatic
    fun getUnboxMethod(inlineClass: Class<*>, descriptor: CallableDescriptor): Method =
      try {
        // A missing method becomes a ReflectionInternalError that names both the class and the
        // descriptor being called.
        inlineClass.getDeclaredMethod("unbox-impl")
      } catch (e: NoSuchMethodException) {
        throw ReflectionInternalError("No unbox method found in inline class: $inlineClass (calling $descriptor)")
      }

    @JvmStatic
    fun getUnboxMethods(type: SimpleType): ArrayList<Method>? =
      collectUnboxNames(TypeNormalization.normalize(type))?.let { suffixes ->
        val names = suffixes.mapTo(ArrayList(suffixes.size)) { suffix -> "unbox-impl-$suffix" }
        val javaClass: Class<*> =
          ClassMapping.toJavaClass(type.typeConstructor().declarationDescriptor() as ClassDescriptor)!!
        names.mapTo(ArrayList(names.size)) { name -> javaClass.getDeclaredMethod(name) }
      }

    /** Collects the property-name suffixes of the unbox methods of a multi-field value class, recursing into nested ones. */
    @JvmStatic
    fun collectUnboxNames(type: SimpleType): ArrayList<String>? =
      when {
        InlineClassUtils.isMultiFieldValueClassType(type) -> {
          val classDescriptor = type.typeConstructor().declarationDescriptor() as ClassDescriptor
          DescriptorUtils.initToken
          val representation = classDescriptor.getValueClassRepresentation() as? MultiFieldRepresentation
          val properties = representation!!.propertiesWithTypes

          ArrayList<String>().also { result ->
            for (entry in properties as Iterable<KeyValue<*, *>>) {
              val name = entry.first as Name
              // Nested multi-field properties contribute prefixed names. A property p whose type
              // has properties x and y adds "p-x" and "p-y", while a plain property n adds just
              // "n", in declaration order.
              val nestedNames = collectUnboxNames(entry.second as SimpleType)
              val jvmFieldSuffixes: List<String> =
                nestedNames?.mapTo(ArrayList(nestedNames.size)) { nested -> "${name.getIdentifier()}-$nested" }
                  ?: CollectionUtils.listOf(name.getIdentifier())

              CollectionHelpers.addAllTo(jvmFieldSuffixes, result)
            }
          }
        }
        else -> null
      }

    @JvmStatic
    fun hasMatchingSpan(annotated: AnnotatedText): Boolean =
      annotated.ranges?.any { entry ->
        val range = entry as AnnotatedText.Range
        (range.item is StyledSpan) && TextRanges.intersects(0, annotated.text.length, range.start, range.end)
      } == true

    @JvmStatic
    fun Array<in Any?>.fillNull(from: Int, to: Int) {
      // Clears the half-open range [from, to). When from is at or past to, nothing is written.
      for (i in from..<to) {
        this.set(i, null)
      }
    }

    @JvmStatic
    fun AnnotationsOwner.createAnnotationsOwner(annotationsOwner: JavaAnnotationOwner): AnnotationsContainer =
      AnnotationsContainer(this, annotationsOwner, false)

    /**
     * Returns the Java class for this type, or null when the type has no class or is a nullable
     * type whose underlying type is nullable or primitive.
     */
    @JvmStatic
    fun KotlinType.getJavaClass(): Class<*>? {
      // getClassOrNull returns a class only for value classes, so every other type yields null
      // here.
      val kotlinClass: Class<*> = getClassOrNull(this.typeConstructor().declarationDescriptor()) ?: return null

      if (!TypeUtils.isNullable(this)) return kotlinClass

      val potentiallyUnboxedType = InlineClassUtils.underlyingType(this) ?: return null

      // For a nullable value type, a nullable or primitive underlying type yields null. For
      // example, a nullable wrapper over Int gives null, while one over a non-null String keeps
      // its class.
      if (TypeUtils.isNullable(potentiallyUnboxedType) || PrimitiveTypes.isPrimitiveType(potentiallyUnboxedType)) {
        return null
      }

      return kotlinClass
    }

    /** Returns the Java class of a value-class descriptor, or null for any other declaration. */
    @JvmStatic
    fun getClassOrNull(descriptor: DeclarationDescriptor?): Class<*>? =
      when {
        descriptor is ClassDescriptor && InlineClassUtils.isValueClass(descriptor) -> {
          // A value class with no mapped Java class raises an error naming the class and its class
          // id, instead of returning null like a non-value declaration.
          ClassMapping.toJavaClass(descriptor)
            ?: throw ReflectionInternalError("Class object for the class ${descriptor.getName()} " +
                    "cannot be found (classId=${DescriptorUtils.getClassId(descriptor)})")
        }
        else -> null
      }
  }
}
