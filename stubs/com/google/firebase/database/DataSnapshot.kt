// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served here):
// the value at one location of the local JSON tree, turned into app classes the way the SDK's
// class mapper does (no-arg constructor, then setters or public fields named after the keys).
package com.google.firebase.database

import java.lang.reflect.ParameterizedType

class DataSnapshot internal constructor(val key: String?, private val value: Any?) {

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = JsonValues.convert(value, valueType) as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(t: GenericTypeIndicator<T>): T? {
        val type = (t.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return JsonValues.convert(value, type) as T?
    }

    override fun toString() = "DataSnapshot { key = $key, value = $value }"
}
