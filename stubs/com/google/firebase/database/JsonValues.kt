// Part of the firebase-database stand-in (see FirebaseDatabase.kt): JSON to plain values, the
// child order of the SDK, and the mapping of plain values onto app classes.
package com.google.firebase.database

import com.google.gson.JsonElement
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal object JsonValues {
    fun toPlain(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> LinkedHashMap<String, Any?>().also { m ->
            for ((k, v) in e.asJsonObject.entrySet()) toPlain(v)?.let { m[k] = it }
        }
        e.isJsonArray -> e.asJsonArray.map { toPlain(it) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asString.let { s ->
            if (s.any { it == '.' || it == 'e' || it == 'E' }) s.toDouble() else s.toLong()
        }
        else -> e.asString
    }

    fun at(root: Any?, segments: List<String>): Any? =
        segments.fold(root) { node, key -> children(node).firstOrNull { it.first == key }?.second }

    /** Children in the SDK's key order: 32-bit integer keys first by value, then the rest by string. */
    fun children(node: Any?): List<Pair<String, Any?>> {
        val pairs = when (node) {
            is Map<*, *> -> node.entries.map { it.key.toString() to it.value }
            is List<*> -> node.mapIndexedNotNull { i, v -> v?.let { i.toString() to it } }
            else -> emptyList()
        }
        return pairs.sortedWith(compareBy<Pair<String, Any?>>({ it.first.toIntOrNull() == null }, { it.first.toIntOrNull() ?: 0 }, { it.first }))
    }

    fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        if (type is ParameterizedType) {
            val raw = type.rawType as Class<*>
            val args = type.actualTypeArguments
            return when {
                Map::class.java.isAssignableFrom(raw) -> {
                    @Suppress("UNCHECKED_CAST")
                    val map = (if (raw.isInterface) LinkedHashMap<String, Any?>() else raw.getDeclaredConstructor().newInstance()) as MutableMap<String, Any?>
                    for ((k, v) in children(value)) map[k] = convert(v, args[1])
                    map
                }
                // Any Collection type, a Set for instance, gets a List here, whereas the SDK's
                // class mapper accepts only Lists and throws DatabaseException for other
                // collections.
                Collection::class.java.isAssignableFrom(raw) -> children(value).map { convert(it.second, args[0]) }
                else -> convert(value, raw)
            }
        }
        val cls = type as Class<*>
        return when {
            cls == Any::class.java -> value
            cls == String::class.java -> value as? String ?: fail(value, cls)
            cls == Boolean::class.javaPrimitiveType || cls == Boolean::class.javaObjectType -> value as? Boolean ?: fail(value, cls)
            // A Long outside the int range or a Double is truncated by toInt() here, where the
            // SDK's class mapper throws DatabaseException.
            cls == Int::class.javaPrimitiveType || cls == Int::class.javaObjectType -> (value as? Number ?: fail(value, cls)).toInt()
            cls == Long::class.javaPrimitiveType || cls == Long::class.javaObjectType -> (value as? Number ?: fail(value, cls)).toLong()
            cls == Double::class.javaPrimitiveType || cls == Double::class.javaObjectType -> (value as? Number ?: fail(value, cls)).toDouble()
            cls == Float::class.javaPrimitiveType || cls == Float::class.javaObjectType -> (value as? Number ?: fail(value, cls)).toFloat()
            // An unknown constant name throws NoSuchElementException here, unlike the SDK, which
            // throws DatabaseException.
            cls.isEnum -> cls.enumConstants.first { (it as Enum<*>).name == value }
            Map::class.java.isAssignableFrom(cls) || List::class.java.isAssignableFrom(cls) -> value
            else -> toBean(value as? Map<*, *> ?: fail(value, cls), cls)
        }
    }

    private fun toBean(map: Map<*, *>, cls: Class<*>): Any {
        val constructor = try {
            cls.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("Class ${cls.name} does not define a no-argument constructor.", e)
        }
        constructor.isAccessible = true
        val bean = constructor.newInstance()
        for ((k, v) in map) {
            val name = k.toString()
            val setterName = "set" + name.replaceFirstChar { it.uppercaseChar() }
            // Setters and fields match by name only; the SDK's @PropertyName and @Exclude
            // annotations are ignored.
            val setter = cls.methods.firstOrNull { it.name == setterName && it.parameterTypes.size == 1 }
            if (setter != null) {
                setter.invoke(bean, convert(v, setter.genericParameterTypes[0]))
                continue
            }
            val field = cls.fields.firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
            field?.set(bean, convert(v, field.genericType))
        }
        return bean
    }

    private fun fail(value: Any, cls: Class<*>): Nothing =
        throw DatabaseException("Failed to convert value of type ${value.javaClass.name} to ${cls.name}")
}
